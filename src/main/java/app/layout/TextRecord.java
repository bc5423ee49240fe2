/*
 * Four public text fields, each null until assigned.
 */
package app.layout;

public final class TextRecord {
    public String firstText;
    public String fourthText;
    public String secondText;
    public String thirdText;
}
