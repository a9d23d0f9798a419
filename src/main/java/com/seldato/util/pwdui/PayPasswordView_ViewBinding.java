/*
 * Binds the child views of a PayPasswordView through ButterKnife and later releases them. The
 * constructor looks up each required child in the source view, checks its type and stores it in
 * the matching field of the target. Fifteen of those views also get listeners that forward every
 * click to the target's single onClick and, for the delete key, long clicks to onLongClick. The
 * same fifteen views are also kept in this object's own fields, so that unbind can take their
 * listeners off after the target's fields have been cleared. The binding lasts from construction
 * until the first unbind.
 */
package com.seldato.util.pwdui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;

/**
 * Owns one binding between a PayPasswordView and its views, and undoes it through the Unbinder
 * contract.
 */
public class PayPasswordView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null value means the binding has
   * already been released.
   */
  private PayPasswordView target;

  /**
   * Each of the fifteen viewNNN fields holds one view that got a listener. Views bound without a
   * listener are not kept here, since unbind has nothing to detach from them.
   */
  private View view2131297354;

  private View view2131297364;

  private View view2131297359;

  private View view2131297363;

  private View view2131297362;

  private View view2131297357;

  private View view2131297356;

  private View view2131297361;

  private View view2131297360;

  private View view2131297355;

  private View view2131297358;

  private View view2131297350;

  private View view2131297366;

  private View view2131297351;

  private View view2131297370;

  /**
   * Must run on the UI thread. If any listed id is missing from source, or names a view of the
   * wrong class, ButterKnife throws, and the target is left only partly bound.
   */
  @UiThread
  public PayPasswordView_ViewBinding(PayPasswordView target, View source) {
    this.target = target;

    // Reused through the assignment inside each findRequiredView call, so one expression can set
    // the target field while keeping the raw view for caching and listeners.
    View view;
    // The quoted description only feeds ButterKnife's exception message when the view is missing.
    // It names every binding on this id, here the field plus both handlers.
    target.del = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_del, "field 'del', method 'onClick', and method 'onLongClick'"), R.id.pay_keyboard_del, "field 'del'", ImageView.class);
    view2131297354 = view;
    // ButterKnife's debouncing listener shares one enable flag across all its instances. A second
    // click arriving before the main thread re-enables it is dropped, even if it lands on a
    // different key.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Its return value is passed straight back to Android. If target.onLongClick returns true, the
    // event counts as consumed and no click follows the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    // Each of the ten digit keys repeats the delete key's pattern without the long-click handler.
    // Every one calls the same target.onClick, which must tell the keys apart by the view it
    // receives.
    target.zero = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_zero, "field 'zero' and method 'onClick'"), R.id.pay_keyboard_zero, "field 'zero'", ImageView.class);
    view2131297364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.one = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_one, "field 'one' and method 'onClick'"), R.id.pay_keyboard_one, "field 'one'", ImageView.class);
    view2131297359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.two = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_two, "field 'two' and method 'onClick'"), R.id.pay_keyboard_two, "field 'two'", ImageView.class);
    view2131297363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.three = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_three, "field 'three' and method 'onClick'"), R.id.pay_keyboard_three, "field 'three'", ImageView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.four = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_four, "field 'four' and method 'onClick'"), R.id.pay_keyboard_four, "field 'four'", ImageView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.five = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_five, "field 'five' and method 'onClick'"), R.id.pay_keyboard_five, "field 'five'", ImageView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sex = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_sex, "field 'sex' and method 'onClick'"), R.id.pay_keyboard_sex, "field 'sex'", ImageView.class);
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seven = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_seven, "field 'seven' and method 'onClick'"), R.id.pay_keyboard_seven, "field 'seven'", ImageView.class);
    view2131297360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.eight = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_eight, "field 'eight' and method 'onClick'"), R.id.pay_keyboard_eight, "field 'eight'", ImageView.class);
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nine = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_keyboard_nine, "field 'nine' and method 'onClick'"), R.id.pay_keyboard_nine, "field 'nine'", ImageView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel and sure controls are TextViews rather than ImageViews. A layout that changes
    // their class makes castView throw here.
    target.cancel = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_cancel, "field 'cancel' and method 'onClick'"), R.id.pay_cancel, "field 'cancel'", TextView.class);
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sure = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_sure, "field 'sure' and method 'onClick'"), R.id.pay_sure, "field 'sure'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six box views are fetched and type-checked in one call with no listener. That is why
    // they have no viewNNN field.
    target.box1 = Utils.findRequiredViewAsType(source, R.id.pay_box1, "field 'box1'", TextView.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.pay_box2, "field 'box2'", TextView.class);
    target.box3 = Utils.findRequiredViewAsType(source, R.id.pay_box3, "field 'box3'", TextView.class);
    target.box4 = Utils.findRequiredViewAsType(source, R.id.pay_box4, "field 'box4'", TextView.class);
    target.box5 = Utils.findRequiredViewAsType(source, R.id.pay_box5, "field 'box5'", TextView.class);
    target.box6 = Utils.findRequiredViewAsType(source, R.id.pay_box6, "field 'box6'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pay_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.pay_content, "field 'content'", TextView.class);
    target.pay_detail = Utils.findRequiredViewAsType(source, R.id.pay_detail, "field 'pay_detail'", TextView.class);
    target.pay_bankName = Utils.findRequiredViewAsType(source, R.id.pay_bankName, "field 'pay_bankName'", TextView.class);
    target.paypassword_bank_pic = Utils.findRequiredViewAsType(source, R.id.paypassword_bank_pic, "field 'paypassword_bank_pic'", ImageView.class);
    // pay_close gets the same forwarding and is kept in view2131297351 for unbind.
    target.pay_close = Utils.castView(view = Utils.findRequiredView(source, R.id.pay_close, "field 'pay_close' and method 'onClick'"), R.id.pay_close, "field 'pay_close'", TextView.class);
    view2131297351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A whole RelativeLayout is clickable, and its clicks also reach target.onClick.
    target.paypassword_bank_rl = Utils.castView(view = Utils.findRequiredView(source, R.id.paypassword_bank_rl, "field 'paypassword_bank_rl' and method 'onClick'"), R.id.paypassword_bank_rl, "field 'paypassword_bank_rl'", RelativeLayout.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound last, with no listener, so it needs no cached field.
    target.pwd_bank_ll = Utils.findRequiredViewAsType(source, R.id.pwd_bank_ll, "field 'pwd_bank_ll'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires, or the listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayPasswordView target = this.target;
    // A second call fails here and changes nothing, because the first call already nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call.
    this.target = null;

    // Drops every view reference the binding put on the target, including the ones bound without
    // listeners.
    target.del = null;
    target.zero = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.sex = null;
    target.seven = null;
    target.eight = null;
    target.nine = null;
    target.cancel = null;
    target.sure = null;
    target.box1 = null;
    target.box2 = null;
    target.box3 = null;
    target.box4 = null;
    target.box5 = null;
    target.box6 = null;
    target.title = null;
    target.content = null;
    target.pay_detail = null;
    target.pay_bankName = null;
    target.paypassword_bank_pic = null;
    target.pay_close = null;
    target.paypassword_bank_rl = null;
    target.pwd_bank_ll = null;

    // The cached fields are the only handles left, since the target fields were just nulled. The
    // delete key alone had a long-click listener too, so both listeners are removed.
    view2131297354.setOnClickListener(null);
    view2131297354.setOnLongClickListener(null);
    view2131297354 = null;
    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297363.setOnClickListener(null);
    view2131297363 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;
    view2131297360.setOnClickListener(null);
    view2131297360 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297351.setOnClickListener(null);
    view2131297351 = null;
    // Last of the fifteen cached views. Once these listeners are gone, no view holds a listener
    // that points back at the target.
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
  }
}
