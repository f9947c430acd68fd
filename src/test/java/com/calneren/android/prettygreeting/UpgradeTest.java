package com.calneren.android.prettygreeting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The online config is served on a loopback address that the stand-in's setting names. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

	private static final byte[] APK = "PK\u0003\u0004 served apk bytes".getBytes(StandardCharsets.ISO_8859_1);

	private HttpServer server;
	private String config;

	@Before
	public void serve() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/config", exchange -> reply(exchange, config.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/app.apk", exchange -> reply(exchange, APK));
		server.start();
		System.setProperty("umeng.onlineconfig.url", url("/config"));
	}

	private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	@After
	public void stop() {
		server.stop(0);
		System.clearProperty("umeng.onlineconfig.url");
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private void serveConfig(String lastVerCode, String apkUrl) {
		config = "{\"last_ver_code\":\"" + lastVerCode + "\",\"apk_url\":\"" + apkUrl
				+ "\",\"update_desc\":\"修复了一些问题\"}";
	}

	/** The app's start, then the 6.5 s after which SplashActivity checks the fetched version. */
	private static GreetingCardActivity startAndCheck() throws Exception {
		GreetingCardActivity main = TestSupport.startMain();
		TestSupport.idleFor(5000);
		return main;
	}

	@Test
	public void newerVersionIsOfferedAndItsApkDownloadedAndOpened() throws Exception {
		serveConfig("2", url("/app.apk"));
		startAndCheck();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复了一些问题", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_upgrade_download_sucess),
				ShadowToast.getTextOfLatestToast());
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertArrayEquals(APK, Files.readAllBytes(new File(install.getData().getPath()).toPath()));
	}

	@Test
	public void unreachableApkToastsTheFailureAndNextTimeClosesTheOffer() throws Exception {
		serveConfig("5", "http://127.0.0.1:1/app.apk");
		startAndCheck();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_upgrade_download_fail),
				ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		startAndCheck();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idleFor(100);
		assertEquals(false, dialog.isShowing());
	}

	@Test
	public void sameLowerOrEmptyVersionOffersNothing() throws Exception {
		for (String code : new String[] { "1", "0", "" }) {
			serveConfig(code, url("/app.apk"));
			startAndCheck();
			assertNull(code, ShadowAlertDialog.getLatestAlertDialog());
		}
	}

	@Test
	public void keptParametersAreUsedWhenNothingIsFetched() throws Exception {
		serveConfig("3", url("/app.apk"));
		startAndCheck();
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		ShadowAlertDialog.reset();

		System.setProperty("umeng.onlineconfig.url", "http://127.0.0.1:1/config");
		startAndCheck();
		assertEquals("修复了一些问题", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
