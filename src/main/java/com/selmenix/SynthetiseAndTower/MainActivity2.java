/*
 * Shows a privacy-consent screen with a clickable policy link. Accepting stores a flag in shared
 * preferences and opens MainActivity; declining kills the process. On later launches the stored
 * flag makes onCreate forward straight to MainActivity.
 */
package com.selmenix.SynthetiseAndTower;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

public class MainActivity2 extends Activity {
    WebView webview;
    TextView textView;
    SharedPreferences shared;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        // The private "is" preference file is both read by the skip check below and written on
        // accept.
        shared= getSharedPreferences("is",MODE_PRIVATE);
        textView =findViewById(R.id.textView);
        String str = "亲爱的用户,感谢您体验本游戏。为了给您提供更优质的游戏体验，请您在使用游戏前，" +
                "务必仔细阅读、充分理解<a href='https://privacy.example/product/PRODUCT_ID'>隐私政策</a>，" +
                "当您点击同意时，即表示您已理解并同意该条款内容，该条款将对您产生法律约束力。如您不同意，将无法进入游戏。";
        textView.setText(Html.fromHtml(str));
        // Without LinkMovementMethod the anchor still renders, but tapping it does nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());


        findViewById(R.id.imgbtn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                editor=shared.edit();
                editor.putBoolean("hasAcceptPivacy",true);
                // commit writes synchronously, so the flag is saved before this activity finishes;
                // the key must match the skip check exactly.
                editor.commit();
                intent.setClass(MainActivity2.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        findViewById(R.id.imgbtn_end).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // Ends the whole process at once, so no consent flag is stored.
                   android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        // Skip the privacy prompt once it has been accepted
        if(shared.getBoolean("hasAcceptPivacy",false)){
            Intent intent = new Intent();
            intent.setClass(MainActivity2.this,MainActivity.class);
            startActivity(intent);
            // Finishing removes this screen, so pressing back in MainActivity does not return
            // here.
            finish();
        }
    }
}
