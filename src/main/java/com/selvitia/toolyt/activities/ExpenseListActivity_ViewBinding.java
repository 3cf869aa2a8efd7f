/*
 * Finds each view of the expense list layout by id, casts it to the declared type and stores it in
 * ExpenseListActivity's fields. Four of them get click listeners that forward to the activity: the
 * one, four and six week texts call onClickOne, onClickFour and onClickSix, and the repay button
 * calls onRePay. Their views are also kept in this object so unbind() can detach those listeners.
 * unbind() nulls every field, removes the listeners and may run only once.
 */
package com.selvitia.toolyt.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvitia.toolyt.R;
import com.selvitia.toolyt.utilities.CircleImageView;

/** Hand-written in the shape of ButterKnife 10's generated binding (no annotation processor here). */
public class ExpenseListActivity_ViewBinding implements Unbinder {
  private ExpenseListActivity target;

  /**
   * Held beside the activity fields because unbind() nulls those first and still needs these views
   * to detach their listeners.
   */
  private View viewbtnRePay;
  private View viewtxt_one_week;
  private View viewtxt_four_week;
  private View viewtxt_six_week;

  @UiThread
  public ExpenseListActivity_ViewBinding(ExpenseListActivity target) {
    // Searches the window's decor view, so it is valid only after the activity has set its content
    // view; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseListActivity_ViewBinding(final ExpenseListActivity target, View source) {
    this.target = target;

    View view;
    target.radioGroupExpenseType = Utils.findRequiredViewAsType(source, R.id.toggle_type, "field 'radioGroupExpenseType'", RadioGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_expenses, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addExpense = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'addExpense'", ImageView.class);
    target.rvExpenseList = Utils.findRequiredViewAsType(source, R.id.rv_expense_list, "field 'rvExpenseList'", RecyclerView.class);
    target.layoutNoRecords = Utils.findRequiredViewAsType(source, R.id.layout_no_records, "field 'layoutNoRecords'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.listCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'listCount'", TextView.class);
    target.txt_total_spent = Utils.findRequiredViewAsType(source, R.id.txt_total_spent, "field 'txt_total_spent'", TextView.class);
    target.txt_total_balance = Utils.findRequiredViewAsType(source, R.id.txt_total_balance, "field 'txt_total_balance'", TextView.class);
    target.txt_currency = Utils.findRequiredViewAsType(source, R.id.txt_currency, "field 'txt_currency'", TextView.class);
    target.imageAll = Utils.findRequiredViewAsType(source, R.id.imageAll, "field 'imageAll'", CircleImageView.class);
    target.imageNotApproved = Utils.findRequiredViewAsType(source, R.id.imageNotApproved, "field 'imageNotApproved'", CircleImageView.class);
    target.imageApproved = Utils.findRequiredViewAsType(source, R.id.imageApproved, "field 'imageApproved'", CircleImageView.class);
    target.imageClaimed = Utils.findRequiredViewAsType(source, R.id.imageClaimed, "field 'imageClaimed'", CircleImageView.class);
    target.txtTotalApproved = Utils.findRequiredViewAsType(source, R.id.txt_total_approved, "field 'txtTotalApproved'", TextView.class);
    target.txtTotalClaimed = Utils.findRequiredViewAsType(source, R.id.txt_total_claimed, "field 'txtTotalClaimed'", TextView.class);
    target.layout_all = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layout_all'", LinearLayout.class);
    target.layout_not_approved = Utils.findRequiredViewAsType(source, R.id.layout_not_approved, "field 'layout_not_approved'", LinearLayout.class);
    target.layout_approved = Utils.findRequiredViewAsType(source, R.id.layoutApproved, "field 'layout_approved'", LinearLayout.class);
    target.layout_claimed = Utils.findRequiredViewAsType(source, R.id.layout_claimed, "field 'layout_claimed'", LinearLayout.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", CircleImageView.class);
    // findRequiredView and castView are split so the same view serves both the field and the
    // listener. The description names both, and it appears in the exception if the id is missing
    // or the type is wrong.
    view = Utils.findRequiredView(source, R.id.txt_one_week, "field 'txt_one_week' and method 'onClickOne'");
    target.txt_one_week = Utils.castView(view, R.id.txt_one_week, "field 'txt_one_week'", TextView.class);
    viewtxt_one_week = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still waiting for its re-enable on the main thread, so a double tap calls onClickOne once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_four_week, "field 'txt_four_week' and method 'onClickFour'");
    target.txt_four_week = Utils.castView(view, R.id.txt_four_week, "field 'txt_four_week'", TextView.class);
    viewtxt_four_week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_six_week, "field 'txt_six_week' and method 'onClickSix'");
    target.txt_six_week = Utils.castView(view, R.id.txt_six_week, "field 'txt_six_week'", TextView.class);
    viewtxt_six_week = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSix();
      }
    });
    // Same pattern as the week texts: a field, a kept view and a debounced call to onRePay.
    view = Utils.findRequiredView(source, R.id.btnRePay, "field 'btnRePay' and method 'onRePay'");
    target.btnRePay = Utils.castView(view, R.id.btnRePay, "field 'btnRePay'", Button.class);
    viewbtnRePay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRePay();
      }
    });
    // Field-only binding. The progress bar gets no listener and so needs no kept view.
    target.pb_credit_limit = Utils.findRequiredViewAsType(source, R.id.pb_credit_limit, "field 'pb_credit_limit'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseListActivity target = this.target;
    // A second call finds target null and throws, since the kept views below would already be
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupExpenseType = null;
    target.swipeRefreshLayout = null;
    target.toolbar = null;
    target.title = null;
    target.addExpense = null;
    target.rvExpenseList = null;
    target.layoutNoRecords = null;
    target.tvNoData = null;
    target.ivNoData = null;
    target.listCount = null;
    target.txt_total_spent = null;
    target.txt_total_balance = null;
    target.txt_currency = null;
    target.imageAll = null;
    target.imageNotApproved = null;
    target.imageApproved = null;
    target.imageClaimed = null;
    target.txtTotalApproved = null;
    target.txtTotalClaimed = null;
    target.layout_all = null;
    target.layout_not_approved = null;
    target.layout_approved = null;
    target.layout_claimed = null;
    target.userImage = null;
    target.txt_one_week = null;
    target.txt_four_week = null;
    target.txt_six_week = null;
    target.btnRePay = null;
    target.pb_credit_limit = null;

    // The listeners hold the activity through target, so they are removed before the kept views
    // are dropped.
    viewbtnRePay.setOnClickListener(null);
    viewbtnRePay = null;
    viewtxt_one_week.setOnClickListener(null);
    viewtxt_one_week = null;
    viewtxt_four_week.setOnClickListener(null);
    viewtxt_four_week = null;
    viewtxt_six_week.setOnClickListener(null);
    viewtxt_six_week = null;
  }
}
