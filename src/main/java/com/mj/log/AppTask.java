/*
 * Sends one statistics hit in the background: it reads the STAT_URL meta-data from the app's
 * manifest, appends type, the URL-encoded name and the package as query parameters, issues a GET
 * and logs the response code. Every failure is caught and logged, and nothing is returned, so the
 * caller never learns whether the hit arrived.
 */
package com.mj.log;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 发送统计信息：GET 统计服务器地址（AndroidManifest.xml 中的 meta-data STAT_URL），参数为类型、名称和包名
 */
public class AppTask extends AsyncTask<String, Void, Void> {
	private static final String TAG = "AppTask";
	private Context context;
	private int type;
	private String name;

	public AppTask(Context context, int type, String name) {
		this.context = context;
		this.type = type;
		this.name = name;
	}

	@Override
	protected Void doInBackground(String... params) {
		try {
			String packageName = context.getPackageName();
			// A missing STAT_URL key or null metaData throws inside the try and is only logged.
			// Example: type 3 and name jjw_install give the query
			// type=3&name=jjw_install&package=<package name>.
			String url = context.getPackageManager()
					.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
					.metaData.getString("STAT_URL")
					+ "?type=" + type + "&name=" + URLEncoder.encode(name, "UTF-8")
					+ "&package=" + URLEncoder.encode(packageName, "UTF-8");
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// getResponseCode is what sends the request and waits for the answer; the body is
			// never read.
			Log.d(TAG, "sent " + name + ": " + connection.getResponseCode());
			connection.disconnect();
		} catch (Exception e) {
			Log.e(TAG, "not sent " + name + ": " + e);
		}
		return null;
	}
}
