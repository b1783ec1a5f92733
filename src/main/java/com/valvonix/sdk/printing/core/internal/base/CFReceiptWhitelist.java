package com.valvonix.sdk.printing.core.internal.base;

import org.jsoup.nodes.Attribute;

import org.jsoup.nodes.Element;

import kotlin.collections.CollectionsKt;

import org.jsoup.safety.Safelist;

import com.valvonix.sdk.printing.core.internal.html.ReceiptHTMLClass;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

/**
 * HTML whitelist that allows div tags and attributes only on receipt-class elements.
 */
public final class CFReceiptWhitelist extends Safelist {

    public CFReceiptWhitelist() {
        super.addTags("div");
    }

    /**
     * Check whether the attribute is allowed, which is the case when the element's class is a receipt class.
     * @return Whether the attribute is allowed or not.
     */
    @Override
    public boolean isSafeAttribute(String tagName, Element element, Attribute attr) {
        Intrinsics.checkNotNullParameter(tagName, "tagName");
        Intrinsics.checkNotNullParameter(attr, "attr");
        ReceiptHTMLClass[] receiptClasses = ReceiptHTMLClass.values();
        Collection<String> classNames = new ArrayList<>(receiptClasses.length);

        for (ReceiptHTMLClass it : receiptClasses) {
            classNames.add(it.getClassName());
        }

        // The whole className must equal one receipt class exactly, so "cut line-solid" fails. A
        // null element always fails. Attribute names and values are not checked.
        return CollectionsKt.contains(classNames, element != null ? element.className() : null);
    }
}
