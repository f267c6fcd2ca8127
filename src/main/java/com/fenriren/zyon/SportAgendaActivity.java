/*
 * Shows one full-screen WebView whose client is built from an endpoint that HorizonRegistry
 * supplies for this activity. onCreate runs a guard check and sets up the window, layout and
 * chrome, then finds, configures and binds the WebView. If that throws, it shows a short toast and
 * finishes. The webView field is the shared state: every lifecycle method checks it for null,
 * onPause and onResume forward to it, the Back key walks its history, and onDestroy destroys and
 * clears it.
 */
package com.fenriren.zyon;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.compose.runtime.internal.StabilityInferred;

import com.fenriren.zyon.navigation.HorizonRegistry;
import com.fenriren.zyon.navigation.SignalTelemetryGuard;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import unnamed.ActivityChrome;
import unnamed.BaseActivity;
import unnamed.EndpointWebViewClient;
import unnamed.IntegrationGuard;
import unnamed.NonNullReturn;
import unnamed.WindowSetup;

/**
 * Full screen WebView for the sport agenda.
 */
@SourceDebugExtension("SMAP\nSportAgendaActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SportAgendaActivity.kt\ncom/fenriren/zyon/SportAgendaActivity\n+ 2 IntegrationGuard.kt\ncom/fenriren/zyon/utils/IntegrationGuard\n+ 3 IntegrationGuard.kt\ncom/fenriren/zyon/utils/IntegrationGuard$run$1\n+ 4 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,97:1\n6#2,10:98\n16#2:109\n8#3:108\n1#4:110\n*S KotlinDebug\n*F\n+ 1 SportAgendaActivity.kt\ncom/fenriren/zyon/SportAgendaActivity\n*L\n32#1:98,10\n32#1:109\n32#1:108\n*E\n")
@StabilityInferred(parameters = 0)
public final class SportAgendaActivity extends BaseActivity {

   @NonNull
   public static final SportAgendaActivity.Companion Companion = new SportAgendaActivity.Companion(null);
   public static final int CONFIG_VALUE = 8;
   @NonNull
   private static final String TAG = "SportAgendaActivity";
   @NonNullReturn
   private WebView webView;

   private final void setupWebView() {
      WebView wv = this.webView;
      if (wv != null) {
         WebSettings s = wv.getSettings();
         s.setJavaScriptEnabled(true);
         s.setDomStorageEnabled(true);
         // -1 is LOAD_DEFAULT, so caching follows normal HTTP rules.
         s.setCacheMode(-1);
         s.setLoadsImagesAutomatically(true);
         s.setAllowFileAccess(false);
         // Colour 0 makes the background transparent, and layer type 2 is hardware rendering.
         wv.setBackgroundColor(0);
         wv.setLayerType(2, null);
         // The client must be set here, because bindWebClient reads it back from the view to
         // attach it.
         wv.setWebViewClient(new EndpointWebViewClient(this, HorizonRegistry.INSTANCE.getSportEndpoint(this)));
         wv.setWebChromeClient(new WebChromeClient());
      }

   }

   private final void bindWebClient() {
      WebView wv = this.webView;
      if (wv != null) {
         WebViewClient client = wv.getWebViewClient();
         EndpointWebViewClient endpointClient;
         // Any other client type, or none, skips attach.
         if (client instanceof EndpointWebViewClient) {
            endpointClient = (EndpointWebViewClient)client;
         } else {
            endpointClient = null;
         }

         if (endpointClient != null) {
            endpointClient.attach(wv);
         }
      }

   }

   public void onCreate(@NonNullReturn Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SignalTelemetryGuard.INSTANCE.verify(this);
      WindowSetup windowSetup = WindowSetup.INSTANCE;
      Window window = this.getWindow();
      windowSetup.apply(window);
      // 128 is FLAG_KEEP_SCREEN_ON, which keeps the display awake while this window is visible.
      this.getWindow().addFlags(128);
      this.setContentView(ResourceIds.Menu.activity_sport_agenda);
      ActivityChrome chrome = ActivityChrome.INSTANCE;
      Unit result = null;
      chrome.apply(this);
      IntegrationGuard guard = IntegrationGuard.INSTANCE;
      // Any failure while wiring the WebView leaves the result unset.
      try {
         this.webView = (WebView)this.findViewById(ResourceIds.Layout.sport_web_view);
         this.setupWebView();
         this.bindWebClient();
         result = Unit.INSTANCE;
      } catch (Throwable error) {
      }

      if (result == null) {
         Toast.makeText(this, "WebView indisponível neste dispositivo", 0).show();
         this.finish();
      }

   }

   public void onDestroy() {
      try {
         WebView wv = this.webView;
         if (wv != null) {
            wv.destroy();
         }
      } catch (Throwable error) {
         // A failure from destroy is caught, so the field is still cleared and super.onDestroy
         // still runs.
         new Result.Failure(error);
      }

      this.webView = null;
      super.onDestroy();
   }

   public boolean onKeyDown(int keyCode, @NonNullReturn KeyEvent event) {
      WebView wv = this.webView;
      // Key code 4 is Back. It steps back through the WebView history when possible, and otherwise
      // the superclass handles it.
      if (keyCode == 4 && wv != null && wv.canGoBack()) {
         wv.goBack();
         return true;
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   public void onPause() {
      WebView wv = this.webView;
      if (wv != null) {
         // The WebView is paused before the superclass. In onResume it is resumed after the
         // superclass and after the guard check runs again.
         wv.onPause();
      }

      super.onPause();
   }

   public void onResume() {
      super.onResume();
      SignalTelemetryGuard.INSTANCE.verify(this);
      WebView wv = this.webView;
      if (wv != null) {
         wv.onResume();
      }

   }

   /**
    * Holder type for the static Companion instance, whose marker constructor only delegates to the
    * private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
