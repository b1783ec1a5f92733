/*
 * A source of ready-formatted contact text, exposed through getText.
 */
package elsalio;

public interface ContactInfo {
    String getText();
}
