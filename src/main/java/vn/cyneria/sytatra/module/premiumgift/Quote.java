/*
 * Holds one quote and its author, as Gson parses them from the quotes asset.
 */
package vn.cyneria.sytatra.module.premiumgift;

public class Quote {
    public String quote;
    public String author;
}
