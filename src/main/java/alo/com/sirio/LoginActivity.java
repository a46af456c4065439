/*
 * Collects a username and password, stores them in Globals and downloads the login response in the
 * background. On success the response becomes the shared Globals.mParser, whose vehicle list later
 * screens read, and the main menu opens. The credentials are written to Globals before the
 * download starts. Empty fields, a failed download or a failed parse show a toast and leave the
 * user on this screen.
 */
package alo.com.sirio;

import alo.com.sirio.DownladUtilities.Download;
import alo.com.sirio.DownladUtilities.GetUrls;
import alo.com.sirio.DownladUtilities.Parser;
import alo.com.sirio.models.Globals;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
    private Context mContext;
    private ImageButton mLoginButton;
    private EditText mUserEdit;
    private EditText mPwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mContext = this;
        mLoginButton = findViewById(R.id.btnLogin);
        mUserEdit = findViewById(R.id.editUsername);
        mPwdEdit = findViewById(R.id.editPassword);

        mUserEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Enter and D-pad centre key-downs on the username field so they do
                // nothing there; other keys pass through.
                return (event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                                || (keyCode == KeyEvent.KEYCODE_ENTER));
            }
        });

        mPwdEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                                || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                    // On the password field the same keys hide the soft keyboard rather than
                    // submitting, so login happens only through the button.
                    hideSoftKeyboard();
                    return true;
                } else
                    return false;
            }
        });

        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getLogin();
            }
        });
    }

    /* nasconde la softkeyboard*/
    private void hideSoftKeyboard() {
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /* esegue il download del login*/
    private void getLogin() {
        String user = mUserEdit.getText().toString();
        String pwd = mPwdEdit.getText().toString();
        // Both fields must be non-empty; whitespace-only input still passes this check.
        if (checkString(user) && checkString(pwd)) {
            Globals.userName = user;
            Globals.password = pwd;

            //eseguo il download dei veicoli e verifico se carica correttamente.
            new AsyncDownload().execute(null, null, null);
        } else {
            Toast.makeText(this, "Username o password non inseriti", Toast.LENGTH_SHORT).show();
        }
    }

    /* controlla che user e pass non sia vuoto*/
    private boolean checkString(String user) {
        boolean valid = true;
        if (user == null || user.isEmpty())
            valid = false;
        return valid;
    }

    private class AsyncDownload extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... url) {
            Download download = new Download(GetUrls.getLoginUrl());
            Log.e("LOGIN_URL", GetUrls.getLoginUrl());
            // A null result is reported in onPostExecute as a generic download error.
            return download.downloadJson();
        }


        @Override
        protected void onPostExecute(String jSon) {
            super.onPostExecute(jSon);
            if (jSon == null)
                Toast.makeText(mContext, "Errore generico durante il download", Toast.LENGTH_SHORT).show();
            else {
                // Replaces the shared parser; the other screens read their lists from this
                // instance, so it must exist before MainMenu starts.
                Globals.mParser = new Parser(jSon);
                if (Globals.mParser.parseVeicoli()) {
                    Log.e("VEICOLI SIZE", " " + Globals.mParser.getVeicoliList().size());
                    Intent intent = new Intent(mContext, MainMenu.class);
                    startActivity(intent);
                } else {
                    // On a failed parse the parser's error text is shown and no screen is opened.
                    Toast.makeText(mContext, Globals.mParser.getError(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
