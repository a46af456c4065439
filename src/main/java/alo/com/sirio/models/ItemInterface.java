/*
 * Lets list items report whether they are section headers.
 */
package alo.com.sirio.models;

public interface ItemInterface {
    boolean isSection();
}
