package com.valvonix.sdk.printing.core.internal.base;

import android.graphics.Bitmap;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.FormElement;
import org.jsoup.nodes.Node;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.HtmlTreeBuilderState;
import org.jsoup.parser.Parser;
import org.jsoup.parser.TokeniserState;
import org.jsoup.safety.Cleaner;
import org.jsoup.select.Elements;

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

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.storage.events.n_2;

/**
 * Turns receipt HTML into formatter calls. images and parsedObjects are per-call state held in
 * fields, so concurrent parse calls on one instance would share them.
 */
public final class BaseReceiptHTMLParser<T> implements ReceiptHTMLParser<T> {
    private Map<String, Bitmap> images;
    private int parsedObjects;
    private final Formatter<T> formatter;

    public BaseReceiptHTMLParser(Formatter<T> formatter) {
        this.formatter = formatter;
    }

    @Override
    public T parse(String input, Map<String, Bitmap> images) {
        // Both fields are reset on every call, so the count and images of an earlier parse never
        // leak into this one.
        this.images = images;
        this.parsedObjects = 0;
        CFReceiptWhitelist safelist = new CFReceiptWhitelist();

        // Parse the input as a fragment inside the body of an empty document
        Document dirty = Document.T("");
        Element dirtyBody = dirty.S();
        HtmlTreeBuilder fragmentBuilder = new HtmlTreeBuilder();
        Parser fragmentParser = new Parser(fragmentBuilder);
        fragmentBuilder.l = HtmlTreeBuilderState.Initial;
        fragmentBuilder.x(new StringReader(input), fragmentParser);
        fragmentBuilder.q = dirtyBody;
        fragmentBuilder.x = true;
        if (dirtyBody.y() != null) {
            fragmentBuilder.d.l = dirtyBody.y().l;
        }
        String contextTag = dirtyBody.d.b;
        // Following the HTML fragment-parsing rules, the tokeniser starts in the state that the
        // context tag's content needs. Any ordinary tag starts in Data.
        switch (contextTag) {
            case "template":
                fragmentBuilder.c.o(TokeniserState.Data);
                fragmentBuilder.N(HtmlTreeBuilderState.InTemplate);
                break;
            case "iframe":
            case "xml":
            case "style":
            case "noframes":
            case "noembed":
                fragmentBuilder.c.o(TokeniserState.Rawtext);
                break;
            case "textarea":
            case "title":
                fragmentBuilder.c.o(TokeniserState.Rcdata);
                break;
            case "script":
                fragmentBuilder.c.o(TokeniserState.ScriptData);
                break;
            case "plaintext":
                fragmentBuilder.c.o(TokeniserState.PLAINTEXT);
                break;
            default:
                fragmentBuilder.c.o(TokeniserState.Data);
                break;
        }
        // Placeholder root for the context tag; the fragment is parsed beneath it before its nodes
        // are moved into dirtyBody.
        Element root = new Element(fragmentBuilder.g(contextTag, fragmentBuilder.h), "", null);
        fragmentBuilder.d.G(root);
        fragmentBuilder.e.add(root);
        fragmentBuilder.R();
        for (Node node = dirtyBody; node != null; node = (Element) node.a) {
            if (node instanceof FormElement) {
                fragmentBuilder.p = (FormElement) node;
                break;
            }
        }
        fragmentBuilder.f();

        // Content pushed out of the fragment root is moved back into it
        Node rootParent = root.a;
        List<Node> siblings;
        // With no parent there is nothing beside root to move.
        if (rootParent == null) {
            siblings = Collections.emptyList();
        } else {
            List<Node> parentChildren = rootParent.n();
            // Sized one less than parentChildren because root itself is skipped.
            ArrayList<Node> otherChildren = new ArrayList<>(parentChildren.size() - 1);
            for (Node node : parentChildren) {
                if (node != root) {
                    otherChildren.add(node);
                }
            }
            siblings = otherChildren;
        }
        if (!siblings.isEmpty()) {
            root.O(siblings);
        }
        Node[] fragmentNodes = root.j().toArray(new Node[0]);
        for (int i = fragmentNodes.length - 1; i > 0; i--) {
            fragmentNodes[i].B();
        }
        // Nodes are appended in their parsed order, which later becomes the order of receipt
        // lines.
        for (Node node : fragmentNodes) {
            dirtyBody.G(node);
        }

        // Copy only the whitelisted content into a clean document
        Cleaner cleaner = new Cleaner(safelist);
        Document clean = Document.T(dirty.h());
        Element sourceBody = dirty.S();
        Element cleanBody = clean.S();
        s1.c_2.n(cleaner.new CleaningVisitor(sourceBody, cleanBody), sourceBody);
        clean.j = dirty.j.clone();
        String preservedHTML = clean.S().N();

        // Parse the cleaned HTML again and visit all of its elements
        HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
        treeBuilder.x(new StringReader(preservedHTML), new Parser(treeBuilder));
        treeBuilder.f();
        treeBuilder.b.d();
        treeBuilder.b = null;
        treeBuilder.c = null;
        treeBuilder.e = null;
        treeBuilder.i = null;
        Element docBody = treeBuilder.d.S();
        dn.b_2.a_2 evaluator = new dn.b_2.a_2();
        ArrayList<Element> htmlElements = new Elements();
        s1.c_2.n(new n_2(evaluator, docBody, htmlElements), docBody);
        // Each collected element is dispatched in list order, and the formatter receives lines in
        // that same order.
        for (Element htmlElement : htmlElements) {
            parseElement(htmlElement);
        }
        // The map is dropped so the bitmaps are not held after parse returns.
        this.images = null;
        // Returns null when nothing was appended. This happens for empty input, for only unknown
        // classes, or for images whose key has no bitmap, so callers must handle null.
        return parsedObjects != 0 ? formatter.getData() : null;
    }

    /**
     * A missing element, a missing attribute or an empty value falls back to SMALL. Any other
     * value must be an exact constant name, or valueOf throws IllegalArgumentException. The
     * fallback itself works only while SMALL.getValue() is a constant name.
     */
    private TextHeight extractTextHeight(Element element) {
        String extractedValue = element != null ? element.e(ReceiptHTMLStyleKey.TEXT_HEIGHT.getKey()) : null;
        if (extractedValue == null) {
            extractedValue = "";
        }
        return TextHeight.valueOf(extractedValue.isEmpty() ? TextHeight.SMALL.getValue() : extractedValue);
    }

    /**
     * Same rules as extractTextHeight, with NORMAL as the fallback. A non-empty value that names
     * no constant makes valueOf throw.
     */
    private TextStyle extractTextStyle(Element element) {
        String extractedValue = element != null ? element.e(ReceiptHTMLStyleKey.TEXT_STYLE.getKey()) : null;
        if (extractedValue == null) {
            extractedValue = "";
        }
        return TextStyle.valueOf(extractedValue.isEmpty() ? TextStyle.NORMAL.getValue() : extractedValue);
    }

    /**
     * Every handler that appends something increments parsedObjects. That count alone decides
     * whether parse returns data or null.
     */
    private void handleCut() {
        formatter.cutPaper();
        parsedObjects++;
    }

    private void handleDashedLine() {
        formatter.appendLine(ViewUtils.LineType.DASHED);
        parsedObjects++;
    }

    /**
     * Uses only the first candidate whose class matches the key class. If none matches, the label
     * is empty text in SMALL and NORMAL, and the line is still appended and counted.
     */
    private void handleLineItemAmountInput(Element element) {
        Element child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_AMOUNT_INPUT_KEY.getClassName())) {
                child = candidate;
                break;
            }
        }
        String keyText = child != null ? child.R() : null;
        if (keyText == null) {
            keyText = "";
        }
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
     * Same lookup rules as the amount input: the first matching candidate, or empty text with the
     * default height and style.
     */
    private void handleLineItemCenterAligned(Element element) {
        Element child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_CENTER_ALIGNED_VALUE.getClassName())) {
                child = candidate;
                break;
            }
        }
        String keyText = child != null ? child.R() : null;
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
     * Key, detail and value are each looked up separately. A missing part becomes an empty Text,
     * never null, unlike the null detail that BaseLineItemConverter builds when there is no
     * secondary text.
     */
    private void handleLineItemLeftAligned(Element element) {
        Element child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_KEY.getClassName())) {
                child = candidate;
                break;
            }
        }
        String childText = child != null ? child.R() : null;
        if (childText == null) {
            childText = "";
        }
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        Text keyLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_DETAIL.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.R() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text detailLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_LEFT_ALIGNED_VALUE.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.R() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text valueLabel = new Text(childText, height, style);

        // Boolean.parseBoolean is true only for "true" in any letter case. A missing attribute or
        // any other value gives false.
        boolean canEllipsize = Boolean.parseBoolean(element.e("data-can-ellipsize"));

        // 16 and null: the default-argument mask and marker of LeftAlignedLineItem's constructor
        LeftAlignedLineItem lineItem = new LeftAlignedLineItem(keyLabel, detailLabel, valueLabel, canEllipsize,
                false, 16, null);
        formatter.appendLine(lineItem);
        parsedObjects++;
    }

    /**
     * Key and value keep their own height and style, so the two sides of a padded line may differ.
     */
    private void handleLineItemPadded(Element element) {
        Element keyElement = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_PADDED_KEY.getClassName())) {
                keyElement = candidate;
                break;
            }
        }
        String keyText = keyElement != null ? keyElement.R() : null;
        if (keyText == null) {
            keyText = "";
        }
        TextHeight keyHeight = extractTextHeight(keyElement);
        TextStyle keyStyle = extractTextStyle(keyElement);

        Element valueElement = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_PADDED_VALUE.getClassName())) {
                valueElement = candidate;
                break;
            }
        }
        String valueText = valueElement != null ? valueElement.R() : null;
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
     * Only the cardholder-name child is read. Without it the signature line is still appended,
     * with an empty name.
     */
    private void handleLineItemSignatureInput(Element element) {
        Element child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(),
                    ReceiptHTMLClass.LINE_ITEM_SIGNATURE_INPUT_CARDHOLDER_NAME.getClassName())) {
                child = candidate;
                break;
            }
        }
        String keyText = child != null ? child.R() : null;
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
     * Percentage, amount and total become key, detail and value. Each missing one is empty text in
     * the default height and style.
     */
    private void handleLineItemTipSuggestion(Element element) {
        Element child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(),
                    ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_PERCENTAGE.getClassName())) {
                child = candidate;
                break;
            }
        }
        String childText = child != null ? child.R() : null;
        if (childText == null) {
            childText = "";
        }
        TextHeight height = extractTextHeight(child);
        TextStyle style = extractTextStyle(child);
        Text keyLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(), ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_AMOUNT.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.R() : null;
        if (childText == null) {
            childText = "";
        }
        height = extractTextHeight(child);
        style = extractTextStyle(child);
        Text detailLabel = new Text(childText, height, style);

        child = null;
        for (Element candidate : element.J()) {
            if (Objects.equals(candidate.K(),
                    ReceiptHTMLClass.LINE_ITEM_TIP_SUGGESTION_TIP_TOTAL_AMOUNT.getClassName())) {
                child = candidate;
                break;
            }
        }
        childText = child != null ? child.R() : null;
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
     * Counted only when the map holds a bitmap for the key. A missing attribute, an unknown key or
     * no map skips the image silently and leaves parsedObjects unchanged.
     */
    private void handleReceiptImage(Element element) {
        String bitmapKey = element.e("data-bitmap-key");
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
     * Matching is exact string equality on the class name, and the first match wins. Elements with
     * any other class are ignored and not counted.
     */
    private void parseElement(Element element) {
        String className = element.K();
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

    public Formatter<T> getFormatter() {
        return formatter;
    }
}
