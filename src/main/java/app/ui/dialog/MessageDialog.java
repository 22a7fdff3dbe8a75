/*
 * Shows a frameless message dialog with a confirm image and a close image, and passes taps to an
 * ActionListener. onCreateView inflates the layout and hands it to initViews, which stores the
 * views, wires clicks and fills the text from the "msg" argument. onStart then sizes and centers
 * the window. Tapping a button with no listener set does nothing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.permission.TextViewUtil;
import app.resourceids.ResourceIdsEight;
import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public class MessageDialog extends DialogFragment implements View.OnClickListener {

  /**
   * May stay null, in which case onClick ignores both buttons.
   */
  public ActionListener listener;
  public ImageView confirmButton;
  
  public ImageView cancelButton;
  public TextView messageView;
  
  /**
   * Each callback gets the hosting Dialog from getDialog, which can be null; this class never
   * dismisses the dialog itself.
   */
  public interface ActionListener {
    void onCancel(Dialog dialog);

    void onConfirm(Dialog dialog);
  }
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onClick(View v) {
    if (v == confirmButton) {
      if (listener != null) {
        listener.onConfirm(getDialog());
      }
    } else if (v == cancelButton) {
      if (listener != null) {
        listener.onCancel(getDialog());
      }
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // With no frame, the inflated layout draws all of the dialog's visible chrome under the given
    // style.
    setStyle(STYLE_NO_FRAME, ResourceIdsEight.dialog_style);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View contentView = inflater.inflate(ResourceIdsFive.dialog_message, container, false);
    initViews(contentView);
    return contentView;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      // Integer division runs first, so 1080 px gives 1080 / 5 = 216, times 4 = 864 px, about four
      // fifths of the screen.
      int width = getResources().getDisplayMetrics().widthPixels / 5 * 4;
      dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.CENTER);
      // A transparent window background leaves only the layout's own drawing visible.
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    FragmentTransaction fragmentTransaction = manager.beginTransaction();
    fragmentTransaction.add(this, tag);
    // Committing with state loss lets show run after the host has saved its state without
    // throwing, though the dialog can then be lost when the host is recreated.
    fragmentTransaction.commitAllowingStateLoss();
  }

  public final void initViews(View contentView) {
    cancelButton = contentView.findViewById(ResourceIdsSeven.iv_close);
    cancelButton.setOnClickListener(this);
    confirmButton = contentView.findViewById(ResourceIdsSeven.iv_confirm);
    confirmButton.setOnClickListener(this);
    messageView = contentView.findViewById(ResourceIdsSeven.tv_message);

    Bundle bundle = getArguments();
    // Without a "msg" argument, the text view keeps the text the layout gives it.
    if (bundle!=null && bundle.getString("msg") != null) {
      String msg = bundle.getString("msg");
      // Red is applied only when a '(' comes before the last ')'. For "Delete (3 files)", start is
      // 7 and the exclusive end is 15, so characters 7 to 14, "(3 files", turn red.
      if (msg.contains("(") && msg.indexOf("(") < msg.lastIndexOf(")")) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(msg);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        spannableStringBuilder.setSpan(colorSpan, msg.indexOf("("), msg.lastIndexOf(")"), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        messageView.setText(spannableStringBuilder);
      } else {
        // Text with no usable parentheses goes through TextViewUtil instead of setText.
        TextViewUtil.setText(messageView, msg);
      }
    }
  }

  public void setListener(ActionListener listener) {
    this.listener = listener;
  }
}
