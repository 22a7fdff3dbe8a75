/*
 * Shows a list of charging stations handed over by the launching screen. The user can reorder it
 * three ways or search by typing a city or keyword. onCreate reads the list, a sort type and a
 * city from the intent, fills the adapter, chooses between the search panel and the result panel,
 * and then applies the requested ordering. Every reordering goes through one main-thread Handler:
 * the radio buttons and onCreate post code 1, 2 or 3, and the handler records the matching
 * chargeType and gives the adapter a reordered list. Searching shows a fixed-size loading dialog
 * and passes the typed text to JsonCache together with a SearchResultHandler.
 */
package org.brilaria.template.chargingmaps;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.brilaria.template.chargingmaps.bean.ChargeBean;

import app.resources.BoolIds;
import app.resources.DimenIds;
import app.resources.ViewIds;

import app.chargemap.ui.home.ChargeMapFragment;

import app.charging.ChargeComparator;
import app.charging.ChargeListAdapter;
import app.charging.ChargeSorter;
import app.charging.DialogHelper;
import app.charging.DialogHolder;
import charging.DistanceComparator;
import app.charging.JsonCache;
import app.charging.SearchResultHandler;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The activity listens to its own three sort radio buttons, and chargeBeans is the list that
 * onCreate fills and the handler reorders.
 */
public final class SearchActivity extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Created in the constructor on the main looper, so each sort runs on the UI thread after the
     * posting call returns, for example after onCreate has already filled the adapter. Code 1
     * orders by distance, 2 by ChargeComparator then prioritizeByPrice, and 3 by sortByQuantity;
     * any other code is ignored.
     */
    public final Handler messageHandler;

    public LinearLayout resultLayout;

    public LinearLayout searchLayout;

    public ImageView clearButton;

    public EditText searchInput;

    public RadioGroup radioGroup;

    /**
     * Null until initViews runs; every user of it checks for null and then skips the update.
     */
    public ChargeListAdapter adapter;
    /**
     * Overwritten in onCreate by the charge_city extra, which may be null, and in onSearchClicked
     * by the typed text, which is also sent as the search keyword.
     */
    public String city = "北京";

    /**
     * Replaced in onCreate by the charge_list extra; the distance and price branches sort this
     * list in place, so each ordering starts from whatever order the previous one left.
     */
    public List<ChargeBean> chargeBeans = new ArrayList<>();
    public final DialogHelper loadingController = new DialogHelper(this);
    /**
     * Holds 0 for distance, 1 for price and 2 for quantity ordering as the handler records it;
     * onCreate first reads it from the charge_type extra.
     */
    public int chargeType;

    public SearchActivity() {
        messageHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@Nullable Message msg) {
                super.handleMessage(msg);
                // A null message is treated like an unknown code and ignored.
                Integer what = msg == null ? null : Integer.valueOf(msg.what);
                if (what == null || what.intValue() != 1) {
                    if (what == null || what.intValue() != 2) {
                        if (what == null || what.intValue() != 3) {
                            return;
                        }
                        // Code 3: the list returned by sortByQuantity, not chargeBeans itself,
                        // becomes the adapter's data.
                        SearchActivity.this.chargeType = 2;
                        ChargeListAdapter chargeListAdapter = SearchActivity.this.adapter;
                        if (chargeListAdapter == null) {
                            return;
                        }
                        chargeListAdapter.setData$com_github_CymChad_brvah(ChargeSorter.INSTANCE.sortByQuantity(SearchActivity.this.chargeBeans));
                        chargeListAdapter.notifyDataSetChanged();
                        return;
                    }
                    // Code 2: the price ordering, recorded as type 1.
                    SearchActivity.this.chargeType = 1;
                    ChargeListAdapter chargeListAdapter =
                            SearchActivity.this.adapter;
                    if (chargeListAdapter == null) {
                        return;
                    }
                    // A null list is replaced by an empty one, so the adapter is cleared rather
                    // than left with stale rows.
                    List<ChargeBean> beans = SearchActivity.this.chargeBeans;
                    if (beans == null) {
                        beans = new ArrayList<>();
                    } else {
                        // Collections.sort is stable, so stations that ChargeComparator ranks
                        // equal keep the order the list already had, such as a previous distance
                        // order.
                        Collections.sort(beans, new ChargeComparator());
                        beans = ChargeSorter.INSTANCE.prioritizeByPrice(beans);
                    }
                    chargeListAdapter.setData$com_github_CymChad_brvah(beans);
                    chargeListAdapter.notifyDataSetChanged();
                    return;
                }
                // Code 1: the list is still sorted when there is no last location, after a toast
                // says distance sorting failed.
                SearchActivity.this.chargeType = 0;
                ChargeListAdapter chargeListAdapter = SearchActivity.this.adapter;
                if (chargeListAdapter != null) {
                    if (ChargeMapFragment.Companion == null) {
                        throw null;
                    }
                    if (ChargeMapFragment.getLastLocation() == null) {
                        ShadowToast.show(Toast.makeText(SearchActivity.this, "定位失败，无法按距离排序", Toast.LENGTH_SHORT));
                    }
                    List<ChargeBean> mChargeMapsBeanList = SearchActivity.this.chargeBeans;
                    Intrinsics.checkNotNullParameter(mChargeMapsBeanList, "mChargeMapsBeanList");
                    // Sorts chargeBeans in place before it goes to the adapter, so the field
                    // itself now holds the distance order.
                    Collections.sort(mChargeMapsBeanList, new DistanceComparator());
                    chargeListAdapter.setData$com_github_CymChad_brvah(mChargeMapsBeanList);
                    chargeListAdapter.notifyDataSetChanged();
                }
            }
        };
    }

    /**
     * Must run after setContentView, because every findViewById here depends on that layout; it
     * wires the sort buttons to this activity, creates the adapter and attaches the click and text
     * listeners.
     */
    public final void initViews() {

        searchLayout = (LinearLayout) findViewById(ViewIds.layoutSearch);
        resultLayout = (LinearLayout) findViewById(ViewIds.layoutResult);
        clearButton = (ImageView) findViewById(ViewIds.ivClear);
        searchInput = (EditText) findViewById(ViewIds.etSearch);
        radioGroup = (RadioGroup) findViewById(ViewIds.rgSort);
        ((RadioButton) findViewById(ViewIds.rbDistance)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(ViewIds.rbDefault)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(ViewIds.rbOriginal)).setOnCheckedChangeListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(ViewIds.rvCharge);
        ChargeListAdapter chargeListAdapter = new ChargeListAdapter();
        this.adapter = chargeListAdapter;
        recyclerView.setAdapter(chargeListAdapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                Intrinsics.checkNotNullParameter(outRect, "outRect");
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(state, "state");
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets the same top gap, read as a dimension from
                // BoolIds.itemTopSpacing.
                outRect.top = (int) recyclerView.getResources().getDimension(BoolIds.itemTopSpacing);
            }
        });

        ((ImageView) findViewById(ViewIds.ivBack)).setOnClickListener(v -> {
            // Back closes through onBackPressed without setting a result.
            onBackClicked(this, v);
        });
        ((TextView) findViewById(ViewIds.tvShowResult)).setOnClickListener(v -> {
            onShowResultClicked(this, v);
        });
        ((TextView) findViewById(ViewIds.tvConfirm)).setOnClickListener(v -> {
            onConfirmClicked(this, v);
        });
        ((TextView) findViewById(ViewIds.tvSearch)).setOnClickListener(v -> {
            onSearchClicked(this, v);
        });
        // The clear button and the text watcher are attached only if their views were found.
        ImageView imageView = clearButton;
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                onClearClicked(this, v);
            });
        }
        EditText editText = searchInput;
        if (editText != null) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
                    // 根据输入内容显示或隐藏清空按钮
                    boolean isNotEmpty = s != null && s.length() > 0;
                    // Visibility follows the current length after each edit, so setting the text
                    // to empty from code hides the button as well.
                    ImageView button = clearButton;
                    if (isNotEmpty) {
                        if (button != null) {
                            // The clear button shows only while the box has text.
                            button.setVisibility(View.VISIBLE);
                        }
                    } else if (button != null) {
                        button.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(@Nullable Editable s) {
                }
            });
        }
    }

    /**
     * These static handlers take the activity explicitly, and each one throws if it is null.
     */
    public static final void onBackClicked(SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }

    /**
     * Switches from the search panel to the result panel without touching the list or its order.
     */
    public static final void onShowResultClicked(SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LinearLayout linearLayout = activity.searchLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
        LinearLayout shownLayout = activity.resultLayout;
        if (shownLayout != null) {
            shownLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Empties the input, which through the text watcher also hides the clear button.
     */
    public static final void onClearClicked(SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        EditText editText = activity.searchInput;
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Returns result code 1 to the caller before closing, unlike the back arrow, which sets no
     * result.
     */
    public static final void onConfirmClicked(SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.setResult(1);
        activity.onBackPressed();
    }

    /**
     * Shows a non-cancelable loading dialog, then starts a search for the typed text. Only the
     * empty-input path dismisses the dialog here.
     */
    public static final void onSearchClicked(SearchActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        DialogHelper dialogHelper = activity.loadingController;
        View dialogView = LayoutInflater.from(dialogHelper.context).inflate(DimenIds.dialogLoading, null);
        Context context = dialogHelper.context;
        Intrinsics.checkNotNullParameter(context, "context");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // The DialogHolder keeps the new dialog, and DialogHelper.dialog points to the same one,
        // which the empty-input branch later dismisses.
        dialogHelper.callback = new DialogHolder(dialog);
        dialogHelper.dialog = dialogHelper.callback.dialog;
        dialogHelper.dialog.show();
        Window dialogWindow;
        AlertDialog currentDialog = dialogHelper.dialog;
        // The window attributes are read only after show, and are null when the dialog has no
        // window; in that case width and height stay unset.
        WindowManager.LayoutParams attributes = (currentDialog == null || (dialogWindow = currentDialog.getWindow()) == null) ? null : dialogWindow.getAttributes();
        AlertDialog alertDialog = dialogHelper.dialog;
        if (alertDialog != null) {
            if (attributes != null) {
                Context dialogContext = alertDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "dialog.context");
                // The dialog is 120dp square; at a density of 2.0 that is 240 by
                // 240 pixels.
                attributes.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, dialogContext.getResources().getDisplayMetrics());
            }
            if (attributes != null) {
                Context dialogContext = alertDialog.getContext();
                Intrinsics.checkNotNullExpressionValue(dialogContext, "dialog.context");
                attributes.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120.0f, dialogContext.getResources().getDisplayMetrics());
            }
            // Not cancelable, so back or a tap outside cannot close it while a request is pending.
            alertDialog.setCancelable(false);
            Window window = alertDialog.getWindow();
            if (window != null) {
                // The edited width and height take effect only once the attributes are written
                // back here.
                window.setAttributes(attributes);
            }
            Window gravityWindow = alertDialog.getWindow();
            if (gravityWindow != null) {
                gravityWindow.setGravity(Gravity.CENTER);
            }
            Window backgroundWindow = alertDialog.getWindow();
            if (backgroundWindow != null) {
                // A null drawable removes the window background, so only the inflated loading view
                // is visible.
                backgroundWindow.setBackgroundDrawable(null);
            }
        }

        EditText editText = activity.searchInput;
        // The input text becomes the new city and keyword; an empty box sends no request, so the
        // loading dialog that is already showing is dismissed again.
        if (!TextUtils.isEmpty(activity.city = String.valueOf(editText != null ? editText.getText() : null))) {
            JsonCache jsonCache = JsonCache.INSTANCE;
            String keyword = activity.city;
            Intrinsics.checkNotNull(keyword);
            // The result is delivered to a SearchResultHandler that holds this activity.
            jsonCache.request("https://feedback-api.example/charger/search", keyword, new SearchResultHandler(activity));
        } else {
            dialogHelper.dialog.dismiss();
        }
    }

    /**
     * Called both for the button being checked and for the one being unchecked. Only the checked
     * one triggers a sort, and an id that matches none of the three buttons does nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter("onCheckedChanged", "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter("onCheckedChanged", "msg");
        if (isChecked) {
            Integer checkedId = compoundButton == null ? null : Integer.valueOf(compoundButton.getId());
            int distanceId = ViewIds.rbDistance;
            if (checkedId == null || checkedId.intValue() != distanceId) {
                int defaultId = ViewIds.rbDefault;
                if (checkedId == null || checkedId.intValue() != defaultId) {
                    int originalId = ViewIds.rbOriginal;
                    if (checkedId != null && checkedId.intValue() == originalId) {
                        showOriginalOrder();
                        return;
                    }
                    return;
                }
                sortByDefault();
                return;
            }
            sortByDistance();
        }
    }

    /**
     * Posts code 1; the sort runs later on the main looper, not inside this call.
     */
    public final void sortByDistance() {
        this.messageHandler.sendEmptyMessage(1);
    }

    /**
     * Posts code 2, the price ordering.
     */
    public final void sortByDefault() {
        this.messageHandler.sendEmptyMessage(2);
    }

    /**
     * Posts code 3, which the handler answers with sortByQuantity.
     */
    public final void showOriginalOrder() {
        this.messageHandler.sendEmptyMessage(3);
    }

    /**
     * Order matters here: initViews must create the adapter and find the views before the list,
     * the panels and the ordering are applied, because each of those steps silently skips a null
     * view.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object result;
        super.onCreate(savedInstanceState);
        setContentView(DimenIds.activitySearch);
        initViews();

        // Without the charge_list extra, chargeBeans stays the empty list from the field
        // initializer.
        Serializable serializableExtra = getIntent().getSerializableExtra("charge_list");
        if (serializableExtra != null) {
            try {
                // A ClassCastException here is caught into a Result that is thrown away,
                // so a bad extra leaves chargeBeans as the initial empty list and the adapter
                // unfilled.
                List list = (List) serializableExtra;
                this.chargeBeans = list;
                ChargeListAdapter adapter;
                // An empty list gives the adapter a fresh empty list rather than chargeBeans.
                if (list == null || list.isEmpty()) {
                    ChargeListAdapter listAdapter =
                            this.adapter;
                    if (listAdapter != null) {
                        listAdapter.setData$com_github_CymChad_brvah(new ArrayList());
                    }
                } else {
                    ChargeListAdapter listAdapter =
                            this.adapter;
                    if (listAdapter != null) {
                        listAdapter.setData$com_github_CymChad_brvah(this.chargeBeans);
                    }
                }
                adapter = this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = ResultKt.createFailure(throwable);
            }
        }
        // Defaults to 0, the distance ordering, when the extra is missing.
        this.chargeType = getIntent().getIntExtra("charge_type", 0);
        // Replaces the default city even with null, and a null city then counts as no city below.
        this.city = getIntent().getStringExtra("charge_city");
        if (ChargeMapFragment.Companion == null) {
            throw null;
        }
        // Shown whenever there is no last location, whatever ordering was requested; if distance
        // is then applied, the handler shows the same toast again.
        if (ChargeMapFragment.getLastLocation() == null) {
            ShadowToast.show(Toast.makeText(this, "定位失败，无法按距离排序", Toast.LENGTH_SHORT));
        }
        Intrinsics.checkNotNullParameter("https://feedback-api.example/charger/search", "msg");
        Intrinsics.checkNotNullParameter("default_tag", "tag");
        Intrinsics.checkNotNullParameter("https://feedback-api.example/charger/search", "msg");
        TextUtils.isEmpty("https://feedback-api.example/charger/search");
        String cityName = this.city;
        // An empty string counts as no city, the same as null.
        boolean hasCity = cityName != null && cityName.length() != 0;
        // With a city the search panel shows, prefilled; without one the given list does.
        if (hasCity) {
            EditText editText = this.searchInput;
            if (editText != null) {
                editText.setText(this.city);
            }
            LinearLayout searchView = this.searchLayout;
            if (searchView != null) {
                searchView.setVisibility(View.VISIBLE);
            }
            LinearLayout resultView = this.resultLayout;
            if (resultView != null) {
                resultView.setVisibility(View.GONE);
            }
        } else {
            LinearLayout searchView = this.searchLayout;
            if (searchView != null) {
                searchView.setVisibility(View.GONE);
            }
            LinearLayout resultView = this.resultLayout;
            if (resultView != null) {
                resultView.setVisibility(View.VISIBLE);
            }
        }
        // Re-applies the ordering the caller passed: 0 for distance, 1 for price, 2 for quantity.
        // Any other value leaves the list as passed and checks no button. For example, charge_type
        // 2 posts code 3 and checks rbOriginal. Checking a button can also fire onCheckedChanged,
        // which posts the same code a second time.
        int type = this.chargeType;
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    return;
                }
                showOriginalOrder();
                RadioGroup group = this.radioGroup;
                if (group == null) {
                    return;
                }
                group.check(ViewIds.rbOriginal);
                return;
            }
            sortByDefault();
            RadioGroup group = this.radioGroup;
            if (group == null) {
                return;
            }
            group.check(ViewIds.rbDefault);
            return;
        }
        sortByDistance();
        RadioGroup group = this.radioGroup;
        if (group == null) {
            return;
        }
        group.check(ViewIds.rbDistance);
    }
}
