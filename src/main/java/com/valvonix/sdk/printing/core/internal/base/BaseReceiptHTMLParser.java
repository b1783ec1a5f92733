/*
 * Turns receipt HTML into formatter output. parse runs the markup through a jsoup Cleaner, parses
 * the cleaned body again and walks its elements in document order. parseElement dispatches each
 * element on its class attribute to a handler that appends a line, line item, cut or image to the
 * shared Formatter. Each append increments parsedObjects, and that count decides whether parse
 * returns the formatter's data or null. The images map sits in a field only for the length of one
 * parse, so one instance must not run two parses at once.
 */
package com.valvonix.sdk.printing.core.internal.base;

import android.graphics.Bitmap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Cleaner;

import com.valvonix.sdk.printing.core.enums.TextHeight;
import com.valvonix.sdk.printing.core.enums.TextStyle;
import com.valvonix.sdk.printing.core.internal.AmountInputLineItem;
import com.valvonix.sdk.printing.core.internal.BlankLineItem;
import com.valvonix.sdk.printing.core.internal.CenterAlignedLineItem;
import com.valvonix.sdk.printing.core.internal.LeftAlignedLineItem;
import com.valvonix.sdk.printing.core.internal.PaddedLineItem;
import com.valvonix.sdk.printing.core.internal.SignatureInputLineItem;
import com.valvonix.sdk.printing.core.internal.Text;
import com.valvonix.sdk.printing.core.internal.TipSuggestionLineItem;
import com.valvonix.sdk.printing.core.internal.html.ReceiptHTMLClass;
import com.valvonix.sdk.printing.core.internal.html.ReceiptHTMLStyleKey;
import com.valvonix.sdk.printing.core.internal.interfaces.Formatter;
import com.valvonix.sdk.printing.core.internal.interfaces.ReceiptHTMLParser;
import com.valvonix.sdk.printing.core.internal.interfaces.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BaseReceiptHTMLParser<T> implements ReceiptHTMLParser<T> {
    /**
     * Bitmaps for the current parse, keyed by the data-bitmap-key attribute. parse sets this field
     * at its start and clears it at its end.
     */
    private Map<String, Bitmap> images;
    /**
     * Counts the items appended in the current parse. If it is zero at the end, nothing printable
     * was found and parse returns null.
     */
    private int parsedObjects;
    private final Formatter<T> formatter;

    public BaseReceiptHTMLParser(Formatter<T> formatter) {
        this.formatter = formatter;
    }

    @Override
    public T parse(String input, Map<String, Bitmap> images) {
        this.images = images;
        this.parsedObjects = 0;
        // The Cleaner keeps only what this safelist permits, so the handlers see only those
        // elements and attributes.
        CFReceiptWhitelist safelist = new CFReceiptWhitelist();

        // Parse the input as a fragment inside the body of an empty document
        Document dirty = Jsoup.parseBodyFragment(input);

        // Copy only the whitelisted content into a clean document
        Cleaner cleaner = new Cleaner(safelist);
        Document clean = cleaner.clean(dirty);
        String preservedHTML = clean.body().html();

        // Parse the cleaned HTML again and visit all of its elements
        Element docBody = Jsoup.parse(preservedHTML).body();
        // getAllElements returns the body itself plus all of its descendants in document order. A
        // line-item container is therefore visited before its children. The children are visited
        // too, but they reach a handler only if their own class matches one of the names
        // parseElement dispatches on.
        ArrayList<Element> htmlElements = docBody.getAllElements();
        for (Element htmlElement : htmlElements) {
            parseElement(htmlElement);
        }
        this.images = null;
        // Data is taken from the formatter only when at least one item was appended; otherwise the
        // result is null, not an empty result.
        return parsedObjects != 0 ? formatter.getData() : null;
    }

    /**
     * Reads the text-height attribute of a child. A null element, or an absent or empty attribute
     * (jsoup attr returns an empty string when the attribute is missing), falls back to SMALL's
     * value. Any other value goes straight to TextHeight.valueOf, so the attribute must hold a
     * value that valueOf accepts.
     */
    private TextHeight extractTextHeight(Element element) {
        String extractedValue = element != null ? element.attr(ReceiptHTMLStyleKey.TEXT_HEIGHT.getKey()) : null;
        if (extractedValue == null) {
            extractedValue = "";
        }
        return TextHeight.valueOf(extractedValue.isEmpty() ? TextHeight.SMALL.getValue() : extractedValue);
    }

    /**
     * Works like extractTextHeight but reads the text-style attribute and falls back to NORMAL's
     * value.
     */
    private TextStyle extractTextStyle(Element element) {
        String extractedValue = element != null ? element.attr(ReceiptHTMLStyleKey.TEXT_STYLE.getKey()) : null;
        if (extractedValue == null) {
            extractedValue = "";
        }
        return TextStyle.valueOf(extractedValue.isEmpty() ? TextStyle.NORMAL.getValue() : extractedValue);
    }

    private void handleCut() {
        formatter.cutPaper();
        parsedObjects++;
    }

    /**
     * Each plain line handler appends one separator of its LineType and counts it. It ignores the
     * element's content and attributes.
     */
    private void handleDashedLine() {
        formatter.appendLine(ViewUtils.LineType.DASHED);
        parsedObjects++;
    }

    /**
     * Builds an amount-input line from the first direct child whose whole class attribute equals
     * the amount-input key class. If no such child exists, the label becomes empty text with the
     * default height and style rather than an error.
     */
    private void handleLineItemAmountInput(Element element) {
        Element child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_AMOUNT_INPUT_KEY.getClassName())) {
                child = candidate;
                break;
            }
        }
        // jsoup text() joins the child's descendant text with whitespace normalized. The null case
        // covers only a missing child.
        String keyText = child != null ? child.text() : null;
        if (keyText == null) {
            keyText = "";
        }
        // A null child is allowed here, because both extractors then return their defaults.
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        AmountInputLineItem lineItem = new AmountInputLineItem(new Text(keyText, height, style));
        formatter.appendLine(lineItem);
        parsedObjects++;
    }

    private void handleLineItemBlank() {
        formatter.appendLine(BlankLineItem.INSTANCE);
        parsedObjects++;
    }

    /**
     * Center-aligned row: uses the same first-matching-child lookup as the amount input, but with
     * the center-aligned value class.
     */
    private void handleLineItemCenterAligned(Element element) {
        Element child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_CENTER_ALIGNED_VALUE.getClassName())) {
                child = candidate;
                break;
            }
        }
        String keyText = child != null ? child.text() : null;
        if (keyText == null) {
            keyText = "";
        }
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        CenterAlignedLineItem lineItem = new CenterAlignedLineItem(new Text(keyText, height, style));
        formatter.appendLine(lineItem);
        this.parsedObjects++;
    }

    /**
     * Reads key, detail and value from three differently classed direct children, and each one
     * falls back on its own to empty text with default height and style. For example, a container
     * with only a key child "Total" and a value child "12.00" yields a detail of "" rather than
     * null, unlike BaseLineItemConverter, which passes a null detail.
     */
    private void handleLineItemLeftAligned(Element element) {
        Element child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_KEY.getClassName())) {
                child = candidate;
                break;
            }
        }
        String childText = child != null ? child.text() : null;
        if (childText == null) {
            childText = "";
        }
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        Text keyLabel = new Text(childText, height, style);

        // child is reset before each search so that a key match does not carry over into the
        // detail lookup when no detail child exists.
        child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_DETAIL.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.text() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text detailLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_VALUE.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.text() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text valueLabel = new Text(childText, height, style);

        // parseBoolean is true only for "true" in any letter case. A missing attribute yields an
        // empty string and so false.
        boolean canEllipsize = Boolean.parseBoolean(element.attr("data-can-ellipsize"));

        LeftAlignedLineItem lineItem = new LeftAlignedLineItem(keyLabel, detailLabel, valueLabel, canEllipsize,
                false);
        formatter.appendLine(lineItem);
        parsedObjects++;
    }

    /**
     * Padded row: the key and value children are looked up separately, and each keeps its own
     * height and style.
     */
    private void handleLineItemPadded(Element element) {
        Element keyElement = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_PADDED_KEY.getClassName())) {
                keyElement = candidate;
                break;
            }
        }
        String keyText = keyElement != null ? keyElement.text() : null;
        if (keyText == null) {
            keyText = "";
        }
        TextHeight keyHeight = extractTextHeight(keyElement);
        TextStyle keyStyle = extractTextStyle(keyElement);

        Element valueElement = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_PADDED_VALUE.getClassName())) {
                valueElement = candidate;
                break;
            }
        }
        String valueText = valueElement != null ? valueElement.text() : null;
        if (valueText == null) {
            valueText = "";
        }
        TextHeight valueHeight = extractTextHeight(valueElement);
        TextStyle valueStyle = extractTextStyle(valueElement);

        PaddedLineItem lineItem = new PaddedLineItem(
                new Text(keyText, keyHeight, keyStyle),
                new Text(valueText, valueHeight, valueStyle)
        );

        formatter.appendLine(lineItem);
        parsedObjects++;
    }

    /**
     * The signature line's only label comes from the first cardholder-name child.
     */
    private void handleLineItemSignatureInput(Element element) {
        Element child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(),
                    ReceiptHTMLClass.LINE_ITEM_SIGNATURE_INPUT_CARDHOLDER_NAME.getClassName())) {
                child = candidate;
                break;
            }
        }
        String keyText = child != null ? child.text() : null;
        if (keyText == null) {
            keyText = "";
        }
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        SignatureInputLineItem lineItem = new SignatureInputLineItem(new Text(keyText, height, style));
        formatter.appendLine(lineItem);
        this.parsedObjects++;
    }

    /**
     * Maps the percentage, tip amount and total amount children to the key, detail and value
     * labels, in that order, each falling back to empty text when absent.
     */
    private void handleLineItemTipSuggestion(Element element) {
        Element child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(),
                    ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_PERCENTAGE.getClassName())) {
                child = candidate;
                break;
            }
        }
        String childText = child != null ? child.text() : null;
        if (childText == null) {
            childText = "";
        }
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        Text keyLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(), ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_AMOUNT.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.text() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text detailLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.children()) {
            if (Objects.equals(candidate.className(),
                    ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_TOTAL_AMOUNT.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.text() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text valueLabel = new Text(childText, height, style);

        TipSuggestionLineItem lineItem = new TipSuggestionLineItem(keyLabel, detailLabel, valueLabel);
        formatter.appendLine(lineItem);
        this.parsedObjects++;
    }

    private void handlePaddedDashedLine() {
        formatter.appendLine(ViewUtils.LineType.PADDED_DASHED);
        parsedObjects++;
    }

    private void handlePaddedSolidLine() {
        formatter.appendLine(ViewUtils.LineType.PADDED_SOLID);
        parsedObjects++;
    }

    private void handlePaddedThickLine() {
        formatter.appendLine(ViewUtils.LineType.PADDED_THICK);
        parsedObjects++;
    }

    /**
     * The image is appended and counted only when a map was supplied and it holds a bitmap for the
     * element's data-bitmap-key. Otherwise the element is dropped without output, and if nothing
     * else printed, parse returns null.
     */
    private void handleReceiptImage(Element element) {
        String bitmapKey = element.attr("data-bitmap-key");
        Map<String, Bitmap> images = this.images;
        if (images != null) {
            Bitmap bitmap = images.get(bitmapKey);
            if (bitmap != null) {
                formatter.appendImage(bitmap);
                parsedObjects++;
            }
        }
    }

    private void handleSolidLine() {
        formatter.appendLine(ViewUtils.LineType.SOLID);
        parsedObjects++;
    }

    private void handleThickLine() {
        formatter.appendLine(ViewUtils.LineType.THICK);
        parsedObjects++;
    }

    /**
     * Dispatch compares the whole class attribute string, so an element that carries a second
     * class alongside a known one matches no branch and is ignored. Unmatched elements, including
     * the body itself, produce nothing and do not change parsedObjects.
     */
    private void parseElement(Element element) {
        String className = element.className();
        if (Objects.equals(className, ReceiptHTMLClass.CUT.getClassName())) {
            handleCut();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_DASHED.getClassName())) {
            handleDashedLine();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_PADDED_DASHED.getClassName())) {
            handlePaddedDashedLine();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_PADDED_SOLID.getClassName())) {
            handlePaddedSolidLine();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_PADDED_THICK.getClassName())) {
            handlePaddedThickLine();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_SOLID.getClassName())) {
            handleSolidLine();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_THICK.getClassName())) {
            handleThickLine();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_AMOUNT_INPUT.getClassName())) {
            handleLineItemAmountInput(element);
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_BLANK.getClassName())) {
            handleLineItemBlank();
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_CENTER_ALIGNED.getClassName())) {
            handleLineItemCenterAligned(element);
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED.getClassName())) {
            handleLineItemLeftAligned(element);
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_PADDED.getClassName())) {
            handleLineItemPadded(element);
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_SIGNATURE_INPUT.getClassName())) {
            handleLineItemSignatureInput(element);
        } else if (Objects.equals(className, ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION.getClassName())) {
            handleLineItemTipSuggestion(element);
        } else if (Objects.equals(className, ReceiptHTMLClass.RECEIPT_IMAGE.getClassName())) {
            handleReceiptImage(element);
        }
    }

    /**
     * Returns the formatter passed to the constructor, which accumulates the output that parse
     * builds.
     */
    public Formatter<T> getFormatter() {
        return formatter;
    }
}
