/*
 * Opens the system share chooser with a fixed plain-text message that ends with the user's code,
 * read through PrefsHelper.getMyCode and appended to the link inside the text. Any exception while
 * building or starting the intent is swallowed, so the click then has no visible effect.
 */
package com.solnelia.baseapp.Activities;

import android.content.Intent;
import android.view.View;

import com.solnelia.baseapp.helpers.PrefsHelper;

final class ShareClickListener
implements View.OnClickListener
{

    ShareClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    final BaseActivity activity;

    @Override
    public final void onClick(View view)
    {
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", "");
            intent.putExtra("android.intent.extra.TEXT", "سلام. وقت به خیر.\nمی‌خوای کسب‌و‌کار خودت رو رونق بدی و درآمد بیشتری کسب کنی؟\nپیشنهاد می‌کنم شبکه اجتماعی خرید و فروش «بازارک» رو تست کنی.\nبا این شبکه استثنایی و رایگان می‌تونی:\nفروشگاه اینترنتی کاملا آنلاین خودت رو به طور رایگان ایجاد کنی.\nاز هر خرید و فروش همکاران، دوستان و همسایگان درآمد کسب کنی.\nاز پیام‌رسان و مجله آموزشی و آگهی‌نامه رایگان ویدئویی استفاده کنی.\nبی‌نهایت تبلیغات رایگان برای معرفی کالاها و خدمات خودت داشته باشی.\nو ده‌ها ویژگی کاملا منحصربه‌فرد که هیچ‌جا نمونه‌ش رو تا به حال ندیدی.\nبرای آشنایی با بازارک، روی لینک زیر کلیک کن:\nwww.bazarak.example/?ref=".concat(String.valueOf(PrefsHelper.getMyCode(activity))));
            // createChooser makes the system show an app picker each time instead of using a
            // default app, with "choose one" as its title.
            activity.startActivity(Intent.createChooser(intent, "choose one"));
            return;
        }
        catch (Exception exception)
        {
            return;
        }
    }
}
