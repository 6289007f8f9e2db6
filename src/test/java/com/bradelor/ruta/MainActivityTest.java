package com.bradelor.ruta;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launchServesBundledWebApp() throws Exception {
    var bridge = Robolectric.buildActivity(MainActivity.class).setup().get().getBridge();
    assertEquals("https://localhost", bridge.getWebView().getUrl());
    // Only getUrl is stubbed on this mock; its other getters return Mockito defaults such as null.
    var request = mock(WebResourceRequest.class);
    when(request.getUrl()).thenReturn(Uri.parse("https://localhost/"));
    var page = bridge.getLocalServer().shouldInterceptRequest(request).getData();
    assertTrue(new String(page.readAllBytes()).contains("<h1>Ruta</h1>"));
  }
}
