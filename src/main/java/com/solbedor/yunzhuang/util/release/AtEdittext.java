package com.solbedor.yunzhuang.util.release;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * Text field of the publish screens that can hold "@user" mentions. Each mention is inserted as
 * "@name " text covered by an LDSpan, so it shows and is deleted as one piece.
 */
public class AtEdittext extends AppCompatEditText {

    public AtEdittext(Context context) {
        super(context);
    }

    public AtEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AtEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inserts a mention of the user at the cursor.
     */
    public void addAtUser(String id, String name) {
        Person person = new Person();
        person.setId(id);
        person.setName("@" + name + " ");
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        int start = Math.max(0, getSelectionStart());
        editable.insert(start, person.getName());
        int end = start + person.getName().length();
        editable.setSpan(new LDSpan(getContext(), person), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setSelection(end);
    }

    /**
     * The text to send: each mention becomes "@name;" (the form AtParseUtil strips again), the
     * rest is kept as typed.
     */
    public String getEtContent() {
        Editable editable = getText();
        if (editable == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(editable.toString());
        LDSpan[] spans = editable.getSpans(0, editable.length(), LDSpan.class);
        // Replace from the end so earlier offsets stay valid.
        java.util.Arrays.sort(spans, (a, b) -> editable.getSpanStart(b) - editable.getSpanStart(a));
        for (LDSpan span : spans) {
            int start = editable.getSpanStart(span);
            int end = editable.getSpanEnd(span);
            String name = span.getPerson().getName().trim();
            builder.replace(start, end, name + ";");
        }
        return builder.toString();
    }
}
