/*
 * Shows a frameless, centred dialog with one text field, prefilled from the "text" argument, plus
 * close and confirm icons. onCreate sets the style, onCreateView inflates the layout and wires the
 * views through initViews, and onStart sizes the window once the dialog exists. Confirm hands the
 * current text to the OnConfirmListener without closing anything, so the caller decides when to
 * dismiss. Close dismisses directly.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.EditTextUtil;
import app.resourceids.ResourceIdsEight;
import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public class EditDialog extends DialogFragment implements View.OnClickListener {

  /**
   * Set through setListener before the confirm icon is tapped; while it is null, confirm does
   * nothing.
   */
  public OnConfirmListener listener;
  public ImageView confirmButton;
  
  public ImageView cancelButton;
  public EditText editText;

  public interface OnConfirmListener {
    void onConfirm(Dialog dialog, String txt);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onClick(View v) {
    if (v == confirmButton) {
      if (listener != null) {
        // The dialog stays open here; the listener must call dismiss on the passed dialog, for
        // example once its own checks pass.
        listener.onConfirm(getDialog(), EditTextUtil.getText(editText));
      }
    } else if (v == cancelButton) {
      dismiss();
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NO_FRAME, ResourceIdsEight.dialog_style);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(ResourceIdsFive.dialog_edit, container, false);
    initViews(contentView);
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      // Integer division runs first, so the width is four fifths of the screen rounded down by the
      // fifth: 1082 px gives 216 * 4 = 864.
      int width = getResources().getDisplayMetrics().widthPixels / 5 * 4;
      dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    FragmentTransaction fragmentTransaction = manager.beginTransaction();
    fragmentTransaction.add(this, tag);
    // Allows adding even after the host has saved its state, where a plain commit would throw; the
    // dialog may then not be restored.
    fragmentTransaction.commitAllowingStateLoss();
  }

  public final void initViews(View contentView) {
    cancelButton = contentView.findViewById(ResourceIdsSeven.iv_close);
    cancelButton.setOnClickListener(this);
    confirmButton = contentView.findViewById(ResourceIdsSeven.iv_confirm);
    confirmButton.setOnClickListener(this);
    editText = contentView.findViewById(ResourceIdsSeven.et_content);

    Bundle bundle = getArguments();
    // Without arguments the field keeps the layout's default text.
    if (bundle!=null) {
      EditTextUtil.setText(editText, bundle.getString("text"));
    }
  }

  public void setListener(OnConfirmListener listener) {
    this.listener = listener;
  }
}
