/*
 * Full-screen text entry that returns the typed text to the activity that started it. An optional
 * "pre_filled_text" extra seeds the field unless it equals the default hint string, and the same
 * rule decides what counts as unsaved typing. Done returns the text with RESULT_OK. The back
 * button and system back ask before discarding text that differs from the starting point, and
 * otherwise close without setting a result.
 */
package vn.cyneria.sytatra.module.editor.inputtext;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import base.BaseActivity;

import vn.cyneria.sytatra.R;

public class TextInputActivity extends BaseActivity {

    /**
     * Stays null when the extra is absent; it is kept so edits can be compared against it.
     */
    private String prefilledText;
    AppCompatEditText input;

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the field's window token, so input must already be set in onCreate.
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    // Compares against the pre-filled text unless it is missing or only the default hint.
    private boolean hasUnsavedText() {
        if (TextUtils.isEmpty(prefilledText) || getString(R.string.default_input_text_hint).equals(prefilledText)) {
            // Example: with the hint as the extra, an empty field gives false and the screen
            // closes at once, while typing "hi" gives true.
            return !TextUtils.isEmpty(input.getText().toString());
        }
        // Example: if "Hello" was pre-filled and the user erases it, the empty field counts as
        // unsaved.
        return !prefilledText.equals(input.getText().toString());
    }

    private void onDoneClick(View view) {
        finishWithResult();
    }

    private void onBackClick(View view) {
        closeWithConfirmation();
    }

    private void showDiscardDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Discard your typing?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Finishes without setResult, so the caller sees RESULT_CANCELED and gets no text.
                finish();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the dialog closes; the activity and its text stay as they were.
                dialog.dismiss();
            }
        });
        alertDialogBuilder.create().show();
    }

    public void closeWithConfirmation() {
        // The keyboard is hidden before either branch runs.
        hideKeyboard();
        if (hasUnsavedText()) {
            showDiscardDialog();
        } else {
            finish();
        }
    }

    public void finishWithResult() {
        hideKeyboard();
        Intent returnIntent = new Intent();
        returnIntent.putExtra("input_text", input.getText().toString());
        // The text is returned under "input_text" even when it is empty.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Unlike the back button path, this path does not hide the keyboard first.
        if (hasUnsavedText()) {
            showDiscardDialog();
        } else {
            // The default back handling closes the activity without setting a result.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_text_fragment);
        input = findViewById(R.id.edt_input);
        findViewById(R.id.btn_done).setOnClickListener(view -> onDoneClick(view));
        findViewById(R.id.btn_back).setOnClickListener(view -> onBackClick(view));
        input.setTypeface(Typeface.createFromAsset(getAssets(), "font/Roboto-Light.ttf"));
        input.requestFocus();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("pre_filled_text")) {
            prefilledText = getIntent().getExtras().getString("pre_filled_text");
        }
        // A pre-filled value equal to the hint is not placed in the field, so the field starts
        // empty.
        if (!TextUtils.isEmpty(prefilledText) && !getString(R.string.default_input_text_hint).equals(prefilledText)) {
            input.setText(prefilledText);
            // Puts the cursor after the last character of the pre-filled text.
            input.setSelection(input.getText().toString().length());
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The field already has focus from requestFocus above; SHOW_IMPLICIT asks for the
            // keyboard without forcing it.
            imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
