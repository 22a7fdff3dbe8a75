/*
 * Shows a full-width dialog at the bottom of the screen that lists stored entries in a vertical
 * RecyclerView, lets the user rename the selected entry and saves the labels. initViews loads the
 * stored strings, wraps each in a StateHolder inside items, hands that same list to
 * EditTextAdapter and moves the list far from its start. A scroll listener and a snap helper then
 * keep one entry selected after each scroll. The edit button opens EditDialog prefilled with the
 * selected label, and the confirm icon writes the labels back through TurnTableData and reports
 * RESULT_OK to the ResultListener.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.data.store.StateHolder;
import app.data.store.TurnTableData;
import app.permission.CommonUtil;
import app.permission.Logger;
import app.permission.WeakHandler;
import app.recycler.EditTextAdapter;
import app.resourceids.ResourceIdsEight;
import app.resourceids.ResourceIdsFive;
import app.resourceids.ResourceIdsSeven;

public class ListDialog extends DialogFragment implements View.OnClickListener {
  public View rootView;
  /**
   * Shared with the adapter, so saving reads whatever labels the holders carry at that moment.
   */
  public List<StateHolder> items = new ArrayList<>();
  public List<String> names = new ArrayList<>();
  public RecyclerView recyclerView;
  public EditTextAdapter adapter;
  public RelativeLayout listContainer;
  public TextView addButton;
  public TextView titleView;
  public ImageView closeButton;
  public ImageView saveButton;
  /**
   * Remembers the last non-idle scroll state, so a return to idle can tell a real scroll from a
   * repeated idle report.
   */
  public int scrollState = 0;
  public ResultListener resultListener;
  
  public interface ResultListener {
    void onResult(int resultCode, Intent data, Dialog dialog);
  }

  @Override
  public void onClick(View view) {
    if (view == addButton) {
      if (adapter.getSelectedItem()==null) {
        showToast("请选择转盘内容");
        return;
      }
      EditDialog editDialog = new EditDialog();
      Bundle data = new Bundle();
      // Spaces are stripped from the label before it prefills the editor.
      data.putString("text", CommonUtil.removeSpaces(adapter.getSelectedItem().label));
      editDialog.setArguments(data);
      editDialog.setListener(new EditDialog.OnConfirmListener() {
        @Override
        public void onConfirm(Dialog dialog, String str) {
          if (CommonUtil.isEmptyString(str)) {
            showToast("请输入要修改的内容");
            return;
          }
          // An empty or duplicate entry leaves the editor open with a toast, so the user can
          // correct it.
          if (adapter.hasAnswer(str)) {
            showToast("该内容已存在");
            return;
          }
          // The editor is closed and the new text handed to the adapter only after both checks
          // pass.
          dialog.dismiss();

          adapter.setAnswer(str);
        }
      });
      editDialog.show(getActivity().getSupportFragmentManager(), "EditTextDialog");
    } else if (view == titleView) {

    } else if (closeButton == view) {
      dismiss();
    } else if (saveButton == view) {
      // A HashSet drops duplicate labels and keeps no order, so what is stored may be shorter than
      // items and ordered differently.
      Set<String> list = new HashSet<>();
      for (StateHolder item : items) {
        list.add(item.label);
      }
      TurnTableData.saveTurnTableData(view.getContext(), list);
      if (resultListener!=null) {
        // The dialog is not dismissed here; the listener receives it together with null Intent
        // data.
        resultListener.onResult(Activity.RESULT_OK, null, getDialog());
      }
    }
  }

  public class DialogHandler extends WeakHandler<ListDialog> {

    public DialogHandler(ListDialog handlerObject) {
      super(handlerObject);
    }

    @Override
    public void onMessage(Message message, ListDialog handlerObject) {
      switch (message.what) {

        default:
          break;
      }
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
    rootView = inflater.inflate(ResourceIdsFive.dialog_list, container, false);
    initViews();
    return rootView;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Taps outside the window do not close it; the close icon or the back key must.
      dialog.setCanceledOnTouchOutside(false);
    }
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    FragmentTransaction fragmentTransaction = manager.beginTransaction();
    fragmentTransaction.add(this, tag);
    fragmentTransaction.commitAllowingStateLoss();
  }

  @SuppressWarnings("unchecked")
  public <T extends View> T findView(@IdRes int id) {
    return (T) rootView.findViewById(id);
  }

  public void initViews() {
    addButton = findView(ResourceIdsSeven.tv_edit);
    bindClickListener(addButton);
    titleView = findView(ResourceIdsSeven.tv_title);
    bindClickListener(titleView);
    closeButton = findView(ResourceIdsSeven.iv_close);
    bindClickListener(closeButton);
    saveButton = findView(ResourceIdsSeven.iv_confirm);
    bindClickListener(saveButton);
    
    new DialogHandler(this);
    listContainer = findView(ResourceIdsSeven.rl_list);
    // Hidden while the adapter is filled and the starting position is set, then shown again below.
    listContainer.setVisibility(View.INVISIBLE);
    recyclerView = findView(ResourceIdsSeven.rv_list);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState!=RecyclerView.SCROLL_STATE_IDLE) {
          scrollState = newState;
        }
        // Runs once per scroll: the first idle report after any drag or settle calls
        // scrollToNextItem and resets the state, so later idle reports are ignored.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollState!=RecyclerView.SCROLL_STATE_IDLE) {
          //滚动到下一个item
          scrollToNextItem();
          scrollState = RecyclerView.SCROLL_STATE_IDLE;
        }
        Logger.debug("aaaaaa:" + newState);
      }
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Logger.debug("bbbbbbb:" + dy);
      }
    });
    names.addAll(CommonUtil.toList(TurnTableData.loadTurnTableData(getContext())));
    
    for (String name : names) {
      StateHolder stateHolder = new StateHolder();
      stateHolder.label = name;
      items.add(stateHolder);
    }

    adapter = new EditTextAdapter(getContext(), items);
    recyclerView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    // With three entries base is 300, so the list opens at position 300 and position 301 is marked
    // selected.
    int base = items.size() * 100;
    recyclerView.scrollToPosition(base);
    recyclerView.invalidate();
    listContainer.setVisibility(View.VISIBLE);

    try {
      // Caps fling speed by setting the private field through reflection. getDeclaredField looks
      // only at the runtime class, and any failure is swallowed, which leaves the default limit in
      // place.
      Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
      field.setAccessible(true);
      field.set(recyclerView, 2000);
    } catch (Exception e) {}

    //如果想要每次都只滑动到下一个item的话需要添加如下代码
    LinearSnapHelper snapHelper = new LinearSnapHelper();
    // Makes each scroll settle with one item snapped into place, and scrollToNextItem then selects
    // an item from the visible positions.
    snapHelper.attachToRecyclerView(recyclerView);

    adapter.setSelectedPosition(base+1);
  }
  
  public final void bindClickListener(View view) {
    view.setOnClickListener(this);
  }
  
  public final void showToast(String msg) {
    ShadowToast.show(Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT));
  }

  public void setResultListener(ResultListener resultListener) {
    this.resultListener = resultListener;
  }

  public final void scrollToNextItem() {
    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    // Despite its name, this holds the first visible position.
    int lastPos = layoutManager.findFirstVisibleItemPosition();
    //获取当前最后一个可见item的位置
    int pos = layoutManager.findLastVisibleItemPosition();
    // When several items are visible, the one after the first is chosen: first 300 and last 302
    // give 301. With a single visible item its position is kept.
    if (lastPos != pos) {
      //新位置需要向后移动一位
      pos = lastPos+1;
    }
    recyclerView.scrollToPosition(pos);
    adapter.setSelectedPosition(pos);
  }
}
