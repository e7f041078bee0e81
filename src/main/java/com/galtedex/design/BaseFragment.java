package com.galtedex.design;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shared helpers of the NEET eligibility fragments: number parsing, the verdict texts, hiding the
 * keyboard and sharing a picture of the result.
 */
public class BaseFragment extends Fragment {

    /**
     * Empty or non-numeric text counts as 0.
     */
    public int getIntValue(String value) {
        // Surrounding spaces are trimmed first, so " 42 " gives 42. A number outside the int range
        // also throws NumberFormatException, so it gives 0 too.
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getEligibleString() {
        return "You are eligible for NEET";
    }

    public String getNotEligibleString() {
        return "You are not eligible for NEET";
    }

    public String getFailMessage() {
        return "You have not passed HSC, so you are not eligible for NEET";
    }

    public void hideKeyboard() {
        View view = getView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Draws the shot view into a PNG, with hideWhileTaking hidden so it is not in the picture, and
     * offers the picture to a sharing app.
     */
    public void takeScreenShot(View shot, View hideWhileTaking) {
        // The old visibility is remembered so it is restored as it was, whether VISIBLE or GONE,
        // rather than forced to VISIBLE.
        int visibility = hideWhileTaking.getVisibility();
        // INVISIBLE keeps the space the view takes, so nothing else moves in the picture.
        hideWhileTaking.setVisibility(View.INVISIBLE);
        // createBitmap throws on a zero width or height, so a view not yet laid out still yields a
        // 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(shot.getWidth(), 1), Math.max(shot.getHeight(), 1), Bitmap.Config.ARGB_8888);
        shot.draw(new Canvas(bitmap));
        hideWhileTaking.setVisibility(visibility);

        // There is one fixed cache file, and each share overwrites it.
        File file = new File(requireActivity().getCacheDir(), "neet_eligibility.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The authority must match the FileProvider declared in the manifest, and the cache
        // directory must be among its paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(requireActivity(), "com.galtedex.fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // This lets the chosen app read the content URI without any storage permission of its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Share Result"));
    }
}
