/*
 * Connects a PasswordInputDialog to its inflated layout. The constructor looks up each required id
 * under source, checks its type and stores it in the dialog's package-visible fields. It also
 * gives each digit key, the delete key and the close icon a DebouncingOnClickListener that
 * forwards to the dialog's onClick. unbind undoes this once, clearing the dialog's fields and
 * removing every listener. The constructor is marked for the UI thread and expects the layout to
 * be inflated already.
 */
package com.ixvoro.android.zcjb.view.password;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class PasswordInputDialog_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind uses that null to detect bindings that were
   * already cleared.
   */
  private PasswordInputDialog target;

  /**
   * The clickable views are kept here apart from the target's fields, so unbind can still remove
   * their listeners after it has cleared the target's references.
   */
  private View closeIVView;

  private View num1View;

  private View num2View;

  private View num3View;

  private View num4View;

  private View num5View;

  private View num6View;

  private View num7View;

  private View num8View;

  private View num9View;

  private View num0View;

  private View deleteView;

  @UiThread
  public PasswordInputDialog_ViewBinding(final PasswordInputDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.view_password_input_closeIV, "field 'closeIV' and method 'onClick'");
    // castView throws with the field name if the found view is not an ImageView, so a layout type
    // change fails at bind time rather than at use.
    target.closeIV = Utils.castView(view, R.id.view_password_input_closeIV, "field 'closeIV'", ImageView.class);
    closeIVView = view;
    // The debouncing listener drops clicks that arrive before its re-enable step runs on the main
    // thread, so a fast double tap on a key does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // pwdLayout takes no clicks, so it is looked up and type-checked in one step and no listener
    // or separate reference is kept.
    target.pwdLayout = Utils.findRequiredViewAsType(source, R.id.view_password_input_pwdLayout, "field 'pwdLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.view_password_input_num1, "field 'num1' and method 'onClick'");
    target.num1 = Utils.castView(view, R.id.view_password_input_num1, "field 'num1'", TextView.class);
    num1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num2, "field 'num2' and method 'onClick'");
    target.num2 = Utils.castView(view, R.id.view_password_input_num2, "field 'num2'", TextView.class);
    num2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num3, "field 'num3' and method 'onClick'");
    target.num3 = Utils.castView(view, R.id.view_password_input_num3, "field 'num3'", TextView.class);
    num3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num4, "field 'num4' and method 'onClick'");
    target.num4 = Utils.castView(view, R.id.view_password_input_num4, "field 'num4'", TextView.class);
    num4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num5, "field 'num5' and method 'onClick'");
    target.num5 = Utils.castView(view, R.id.view_password_input_num5, "field 'num5'", TextView.class);
    num5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num6, "field 'num6' and method 'onClick'");
    target.num6 = Utils.castView(view, R.id.view_password_input_num6, "field 'num6'", TextView.class);
    num6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num7, "field 'num7' and method 'onClick'");
    target.num7 = Utils.castView(view, R.id.view_password_input_num7, "field 'num7'", TextView.class);
    num7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num8, "field 'num8' and method 'onClick'");
    target.num8 = Utils.castView(view, R.id.view_password_input_num8, "field 'num8'", TextView.class);
    num8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num9, "field 'num9' and method 'onClick'");
    target.num9 = Utils.castView(view, R.id.view_password_input_num9, "field 'num9'", TextView.class);
    num9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_password_input_num0, "field 'num0' and method 'onClick'");
    target.num0 = Utils.castView(view, R.id.view_password_input_num0, "field 'num0'", TextView.class);
    num0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // delete is declared as a plain View in the dialog, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.view_password_input_delete, "field 'delete' and method 'onClick'");
    target.delete = view;
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and clearing the field first means a second call finds null and throws
    // instead of clearing twice.
    PasswordInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIV = null;
    target.pwdLayout = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.num6 = null;
    target.num7 = null;
    target.num8 = null;
    target.num9 = null;
    target.num0 = null;
    target.delete = null;

    // Listeners are removed from the views this object kept, because the target's fields are
    // already null at this point.
    closeIVView.setOnClickListener(null);
    closeIVView = null;
    num1View.setOnClickListener(null);
    num1View = null;
    num2View.setOnClickListener(null);
    num2View = null;
    num3View.setOnClickListener(null);
    num3View = null;
    num4View.setOnClickListener(null);
    num4View = null;
    num5View.setOnClickListener(null);
    num5View = null;
    num6View.setOnClickListener(null);
    num6View = null;
    num7View.setOnClickListener(null);
    num7View = null;
    num8View.setOnClickListener(null);
    num8View = null;
    num9View.setOnClickListener(null);
    num9View = null;
    num0View.setOnClickListener(null);
    num0View = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
