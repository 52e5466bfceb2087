package com.solbedor.yunzhuang.mall;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What a user sees and taps inside one part of a screen (a pager page, a list card). */
final class Screens {
    private Screens() {
    }

    /** The first shown text view under root whose text contains the text, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View f = find(((ViewGroup) root).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The view with this id nearest around the text: the click target of the list card showing it. */
    static View cardOf(View root, String text, int id) {
        View found = find(root, text);
        if (found == null) throw new AssertionError("nothing shows " + text);
        for (View v = found; v.getParent() instanceof View; v = (View) v.getParent()) {
            View target = v.findViewById(id);
            if (target != null) return target;
        }
        throw new AssertionError("no card around " + text);
    }

    }
