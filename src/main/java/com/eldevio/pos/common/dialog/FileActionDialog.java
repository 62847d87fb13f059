/*
 * Shows a file's name and size in a dialog at the bottom of the screen, with cancel, share, open
 * and save buttons. Callers use newInstance or one of its two aliases, which build the dialog for
 * the file and show it at once without a tag. onCreateDialog sets full width, content height,
 * bottom gravity and a background, then setupDialog fills the view; share, open and save hand the
 * file or its absolute path to helper classes.
 */
package com.eldevio.pos.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.synevik.library.dp5;
import com.synevik.library.ew5;
import com.synevik.library.of;
import com.synevik.library.DialogFileActionBinding;
import com.synevik.library.z82;
import com.eldevio.pos.common.activity.SAFProxyActivity;
import com.eldevio.pos.common.helper.DialogUtil;
import com.eldevio.pos.common.helper.FileUtil;

import java.io.File;

public class FileActionDialog extends AppCompatDialogFragment {

    public File file;

    public DialogFileActionBinding binding;

    public FileActionDialog(@NonNull File file) {
        this.file = file;
    }

    /**
     * With this constructor file stays null, so the first read in setupDialog throws and ends in
     * its error path.
     */
    public FileActionDialog() {
    }

    public static AppCompatDialogFragment newInstance(File file, FragmentManager fragmentManager) {
        FileActionDialog dialog = new FileActionDialog(file);
        dialog.show(fragmentManager, null);
        return dialog;
    }

    /** newInstance under the names some callers use. */
    public static AppCompatDialogFragment show(File file, FragmentManager fragmentManager) {
        return newInstance(file, fragmentManager);
    }

    public static AppCompatDialogFragment D1(File file, FragmentManager fragmentManager) {
        return newInstance(file, fragmentManager);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        of dialog = new of(getContext(), getTheme());
        DialogUtil.setWith(dialog, ViewGroup.LayoutParams.MATCH_PARENT);
        DialogUtil.setHeight(dialog, ViewGroup.LayoutParams.WRAP_CONTENT);
        DialogUtil.setGravity(dialog, Gravity.BOTTOM);
        DialogUtil.setBackgroundDrawableResource(dialog, dp5.A);
        // setupDialog runs after this and turns it off again, so a touch outside does not close
        // the dialog.
        dialog.setCanceledOnTouchOutside(true);
        setupDialog(dialog);
        return dialog;
    }

    public void setupDialog(of dialog) {

        binding = DialogFileActionBinding.inflate(dialog.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        // Any exception here, such as one from a null file, is passed to z82, a short toast is
        // shown and the dialog closes before any button is usable.
        try {
            binding.g.setText(file.getName());
            // File.length gives 0 for a file that does not exist, so such a file shows a zero size
            // instead of failing.
            binding.f.setText(FileUtil.getSimpleFileSize(file.length()));

            binding.b.setOnClickListener(this::onCancelClick);
            binding.e.setOnClickListener(this::onShareClick);
            binding.c.setOnClickListener(this::onOpenClick);
            binding.d.setOnClickListener(this::onSaveClick);
        } catch (Exception e) {
            z82.a().d(e);
            Toast.makeText(getContext(), ew5.F0, Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onShareClick(View view) {
        shareFile();
    }

    private void onOpenClick(View view) {
        openFile();
    }

    private void onSaveClick(View view) {
        saveFile();
    }

    public void saveFile() {
        SAFProxyActivity.saveFile(getActivity(), file);
    }

    public void openFile() {
        FileUtil.openFile(getContext(), file.getAbsolutePath());
    }

    public void shareFile() {
        FileUtil.shareFile(getActivity(), file.getAbsolutePath());
    }
}
