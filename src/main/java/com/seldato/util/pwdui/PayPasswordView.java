/*
 * Builds the pay-password panel from a layout and keeps the digits typed so far in mPassword, at
 * most six. The constructor binds the views, draws each key's image at runtime, and fills the
 * title, amount, item name and bank row. No view listener is set in this class; onClick and
 * onLongClick act on whatever view is passed to them. Each digit or delete redraws the six boxes
 * as dots. Sure reaches the listener only with exactly six digits; cancel and close reach it at
 * once and leave the typed digits in place.
 */
package com.seldato.util.pwdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaltarix.R;

/**
 * The pay-password panel: six boxes filled from its own number pad. Sure hands the six digits to
 * the OnPayListener, cancel and close call its onCancelPay; long-pressing delete clears all.
 */
public class PayPasswordView {

    /**
     * 支付时输入密码
     */
    public static final int FLAG_FORM_PAY = 1;

    /**
     * Sets both how many digits are accepted and how many are required: a seventh digit is
     * ignored, and sure with fewer than six shows a toast instead of paying.
     */
    private static final int PWD_LENGTH = 6;

    ImageView del;
    ImageView zero;
    ImageView one;
    ImageView two;
    ImageView three;
    ImageView four;
    ImageView five;
    ImageView sex;
    ImageView seven;
    ImageView eight;
    ImageView nine;
    TextView cancel;
    TextView sure;
    TextView box1;
    TextView box2;
    TextView box3;
    TextView box4;
    TextView box5;
    TextView box6;
    TextView title;
    TextView content;
    TextView pay_detail;
    TextView pay_bankName;
    ImageView paypassword_bank_pic;
    TextView pay_close;
    RelativeLayout paypassword_bank_rl;
    LinearLayout pwd_bank_ll;

    private final Context mContext;
    private final View mView;
    private final OnPayListener listener;
    /**
     * The only place the digits are kept; the boxes show just a dot for each.
     */
    private final StringBuilder mPassword = new StringBuilder();

    /**
     * 支付监听
     */
    public interface OnPayListener {
        void onCancelPay();

        void onSurePay(String password);
    }

    private PayPasswordView(int flag, String pic, String pName, String bankName, String endNum,
                            String money, Context context, OnPayListener listener) {
        this.mContext = context;
        this.listener = listener;
        mView = LayoutInflater.from(context).inflate(R.layout.item_paypassword, null);
        ButterKnife.bind(this, mView);

        // Index i gets the image of digit i, so this order must match the id array in digitOf,
        // which maps a key back to the same digit.
        ImageView[] keys = {zero, one, two, three, four, five, sex, seven, eight, nine};
        for (int i = 0; i < keys.length; i++) {
            keys[i].setImageBitmap(keyBitmap(String.valueOf(i)));
        }
        del.setImageBitmap(keyBitmap("←"));

        // Only FLAG_FORM_PAY sets the title and amount; any other flag leaves the layout's own
        // text in both.
        if (flag == FLAG_FORM_PAY) {
            title.setText("请输入支付密码");
            content.setText("￥" + money);
        }
        pay_detail.setText(pName);
        // The bank row is hidden when bankName is empty. With bankName "X" and endNum "1234" it
        // reads "X(1234)"; with no endNum it reads just "X". The picture is loaded only when a url
        // is given.
        if (TextUtils.isEmpty(bankName)) {
            pwd_bank_ll.setVisibility(View.GONE);
        } else {
            pwd_bank_ll.setVisibility(View.VISIBLE);
            pay_bankName.setText(TextUtils.isEmpty(endNum) ? bankName : bankName + "(" + endNum + ")");
            if (!TextUtils.isEmpty(pic)) {
                Glide.with(context).load(pic).into(paypassword_bank_pic);
            }
        }
    }

    public static PayPasswordView getInstance(int flag, String pic, String pName, String bankName, String endNum,
                                              String money, Context context, OnPayListener listener) {
        return new PayPasswordView(flag, pic, pName, bankName, endNum, money, context, listener);
    }

    public View getView() {
        return mView;
    }

    public void onClick(View v) {
        int id = v.getId();
        // Delete with nothing typed changes nothing, but still falls through to redraw the boxes.
        if (id == R.id.pay_keyboard_del) {
            if (mPassword.length() > 0) {
                mPassword.deleteCharAt(mPassword.length() - 1);
            }
        } else if (id == R.id.pay_cancel || id == R.id.pay_close) {
            listener.onCancelPay();
            return;
        } else if (id == R.id.pay_sure) {
            // Example: with five digits typed the toast appears and the listener is not called.
            if (mPassword.length() == PWD_LENGTH) {
                listener.onSurePay(mPassword.toString());
            } else {
                Toast.makeText(mContext, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
            }
            return;
        } else if (id == R.id.paypassword_bank_rl) {
            return;
        } else {
            // digitOf returns null for any id that is not a number key, so such a view only causes
            // a redraw.
            String digit = digitOf(id);
            if (digit != null && mPassword.length() < PWD_LENGTH) {
                mPassword.append(digit);
            }
        }
        showBoxes();
    }

    /**
     * Only the delete key clears the digits and returns true; any other view returns false and
     * nothing changes.
     */
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.pay_keyboard_del) {
            mPassword.setLength(0);
            showBoxes();
            return true;
        }
        return false;
    }

    private String digitOf(int id) {
        // The position in this array is the digit, so pay_keyboard_sex at index 6 yields "6".
        int[] ids = {R.id.pay_keyboard_zero, R.id.pay_keyboard_one, R.id.pay_keyboard_two, R.id.pay_keyboard_three,
                R.id.pay_keyboard_four, R.id.pay_keyboard_five, R.id.pay_keyboard_sex, R.id.pay_keyboard_seven,
                R.id.pay_keyboard_eight, R.id.pay_keyboard_nine};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == id) {
                return String.valueOf(i);
            }
        }
        return null;
    }

    /**
     * A dot in each box that holds a digit.
     */
    private void showBoxes() {
        // Example: with three digits typed, box1 to box3 show a dot and box4 to box6 are empty.
        TextView[] boxes = {box1, box2, box3, box4, box5, box6};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(i < mPassword.length() ? "●" : "");
        }
    }

    /**
     * The key's digit drawn as its image.
     */
    private Bitmap keyBitmap(String text) {
        // The key is a 40 dp square with 24 dp text; at density 2 that is an 80 px bitmap with 48
        // px text. The baseline sits at the centre minus half of ascent plus descent; ascent is
        // negative, so the glyphs are centred vertically.
        float density = mContext.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(24 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, size / 2f, size / 2f - (fm.ascent + fm.descent) / 2f, paint);
        return bitmap;
    }
}
