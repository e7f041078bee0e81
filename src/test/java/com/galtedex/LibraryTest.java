/*
 * Checks two screens from the com.priletia library: the contact screen lists its heading, email
 * and phone among its texts, and an AswdcEdittextRegular field built from an empty attribute set
 * defaults to an outlined, rounded box whose end icon clears the typed text.
 */
package com.galtedex;

import static com.galtedex.AppHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.priletia.AswdcEdittextRegular;
import com.priletia.FeedBackActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class LibraryTest extends AppTest {

    @Test
    public void contactUsShowsHeadingEmailAndPhone() {
        Activity contact = open(new Intent(app(), FeedBackActivity.class));
        List<String> texts = screenTexts(contact);
        assertTrue(texts.toString(), texts.containsAll(List.of("Contact Us", "Email: support@mail.example", "Phone: +91-55555 01234")));
    }

    @Test
    public void outlinedFieldBuildsItsEditTextThatItsEndIconClears() {
        Activity screen = open(new Intent(app(), FeedBackActivity.class));
        // With an empty attribute set, every value checked below comes from the view's own
        // defaults.
        AswdcEdittextRegular field = new AswdcEdittextRegular(screen, Robolectric.buildAttributeSet().build());
        ((ViewGroup) screen.findViewById(android.R.id.content)).addView(field);
        assertEquals(AswdcEdittextRegular.BOX_BACKGROUND_OUTLINE, field.getBoxBackgroundMode());
        // The outlined box style's rounded corners.
        assertTrue(field.getBoxCornerRadiusTopStart() > 0);
        EditText edit = field.getEditText();
        // Focus and text are set first, because Material's clear-text end icon shows only on a
        // focused field that has text.
        edit.requestFocus();
        edit.setText("Ahmedabad");
        View clear = field.findViewById(com.google.android.material.R.id.text_input_end_icon);
        assertTrue(clear.isShown());
        tap(clear);
        assertEquals("", edit.getText().toString());
    }
}
