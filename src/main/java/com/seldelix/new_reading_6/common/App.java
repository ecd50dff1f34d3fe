package com.seldelix.new_reading_6.common;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {
    /** Terms and privacy texts; %1$s is the company's name, %2$s the app's. */
    public static final String appTerms = "本协议是您与%1$s之间就使用%2$s订立的协议，使用即表示同意。";
    public static final String appPrivacy = "%1$s重视您的隐私：%2$s仅在文字放大镜中使用相机，书和笔记只存在本机。";
    public static final String channelType = "default";

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
