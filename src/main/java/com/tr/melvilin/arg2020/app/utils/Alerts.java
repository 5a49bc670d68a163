/*
 * Shows a styled, long-duration Android Toast whose content is the ui_alert layout, with the
 * message text, an optional icon, and a background and text colour chosen by category. The three
 * public Alert overloads differ only in which of message, category and icon they supply, and all
 * forward to the private Toast method, which inflates the layout, fills it and shows it. The
 * Activity given at construction supplies the inflater, resources and Toast context for every
 * call.
 */
package com.tr.melvilin.arg2020.app.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tr.melvilin.arg2020.R;

public class Alerts {
    /**
     * Held for the object's lifetime and used on every call to find the container, inflate the
     * layout and read colours and drawables.
     */
    private Activity _ATV;

    public Alerts(Activity activity){
        this._ATV = activity;
    }

    /**
     * Each overload passes its arguments in (category, message, icon) order; any argument it does
     * not take is passed as null.
     */
    public void Alert(String message){
        Toast(null, message, null);
    }
    public void Alert(String message, String category){
        Toast(category, message, null);
    }
    public void Alert(String message, String category, Drawable icon){
        Toast(category, message, icon);
    }

    private void Toast(String category, String message, Drawable icon){
        // A switch on a null String throws NullPointerException, so null becomes "d", which
        // matches no case and is styled by the default branch.
        if(category == null) category = "d";

        ViewGroup vg = _ATV.findViewById(R.id.custom_toast_container);
        // With a non-null root, inflate attaches the layout to it and returns that root; if the
        // activity has no view with this id, vg is null and the inflated layout itself is
        // returned.
        View view = _ATV.getLayoutInflater().inflate(R.layout.ui_alert, vg);

        Toast toast = new Toast(_ATV);
        // Anchored to the bottom edge, raised 48 pixels, with no horizontal offset.
        toast.setGravity(Gravity.BOTTOM, 0, 48);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(view);

        LinearLayout ln = view.findViewById(R.id.LinID);

        TextView tx = view.findViewById(R.id.textID);
        tx.setText(message);

        ImageView im = view.findViewById(R.id.imageID);

        // Primary, warning and danger always show an icon, falling back to a built-in one when
        // icon is null, and tint it with the text colour; success, metal and brand show and tint
        // an icon only when one is passed; the default styles never touch the image view, so a
        // passed icon is ignored. Unknown or differently cased names such as "Primary" get the
        // default style.
        switch (category){
            case "primary":
                im.setVisibility(View.VISIBLE);
                if(icon != null){im.setImageDrawable(icon);}
                else{im.setImageDrawable(_ATV.getResources().getDrawable(R.drawable.icon_info));}
                im.setColorFilter(_ATV.getResources().getColor(R.color.color_primary_text));
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_primary_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_primary));
                toast.show();
                break;
            case "warning":
                im.setVisibility(View.VISIBLE);
                if(icon != null){im.setImageDrawable(icon);}
                else{im.setImageDrawable(_ATV.getResources().getDrawable(R.drawable.icon_warning));}
                im.setColorFilter(_ATV.getResources().getColor(R.color.color_warning_text));
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_warning_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_warning));
                toast.show();
                break;
            case "danger":
                im.setVisibility(View.VISIBLE);
                if(icon != null){im.setImageDrawable(icon);}
                else{im.setImageDrawable(_ATV.getResources().getDrawable(R.drawable.icon_error));}
                im.setColorFilter(_ATV.getResources().getColor(R.color.color_danger_text));
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_danger_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_danger));
                toast.show();
                break;
            case "success":
                // Without a caller icon, the image view keeps whatever visibility the layout gives
                // it.
                if(icon != null){
                    im.setVisibility(View.VISIBLE);
                    im.setImageDrawable(icon);
                    im.setColorFilter(_ATV.getResources().getColor(R.color.color_success_text));}
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_success_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_success));
                toast.show();
                break;
            case "metal":
                if(icon != null){
                    im.setVisibility(View.VISIBLE);
                    im.setImageDrawable(icon);
                    im.setColorFilter(_ATV.getResources().getColor(R.color.color_metal_text));}
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_metal_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_metal));
                toast.show();
                break;
            case "brand":
                if(icon != null){
                    im.setVisibility(View.VISIBLE);
                    im.setImageDrawable(icon);
                    im.setColorFilter(_ATV.getResources().getColor(R.color.color_brand_text));}
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_brand_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_brand));
                toast.show();
                break;
            case "default":
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_default_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_default));
                toast.show();
                break;
            // Like "default" but with the dark text colour and background.
            case "default_dark":
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_default_dark_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_default_dark));
                toast.show();
                break;
            default:
                tx.setTextColor(_ATV.getResources().getColor(R.color.color_default_text));
                ln.setBackground(_ATV.getResources().getDrawable(R.drawable.alert_default));
                toast.show();
                break;
        }
    }
}
