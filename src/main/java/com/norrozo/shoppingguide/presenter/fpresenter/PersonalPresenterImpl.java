/*
 * Fills the personal screen and handles its actions. loadData shows the version name, the cache
 * size and a logo, then checks the server's latest version silently; checkUpdate runs the same
 * check but reports the result in a toast. Item taps fetch the server's app/pages map and open the
 * entry keyed by the item code through PageOpener. Every request is built by params, which encodes
 * the route and signs it with the host activity, and results arrive on the main thread. Failures
 * are only shown to the user when the caller asks to be told.
 */
package com.norrozo.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import com.norrozo.shoppingguide.model.response.ResponseAppPages;
import com.norrozo.shoppingguide.model.response.ResponseAppVersion;
import com.norrozo.shoppingguide.network.ApiService;
import com.norrozo.shoppingguide.network.ApiServiceFactory;
import com.norrozo.shoppingguide.network.RequestParamsUtil;
import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.PersonalPresenter;
import com.norrozo.shoppingguide.ui.fragment.iview.PersonalView;
import com.norrozo.shoppingguide.util.page.PageOpener;
import com.norrozo.shoppingguide.util.picload.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 我的 presenter: version, cache size, update state (from the server), share, and the personal
 * and trade pages (their URLs from the server)
 */
public class PersonalPresenterImpl implements PersonalPresenter {

    /**
     * The prefix of the shared message; share appends the app page URL to it.
     */
    private static final String SHARE_TEXT = "导购：每天精选优惠券好货，领券再下单更省钱 ";

    private PersonalView view;

    public PersonalPresenterImpl(PersonalView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Prefixed with "v"; for example, versionName 2.1 shows as v2.1.
        view.getVersionNameView().setText("v" + packageInfo().versionName);
        showCacheSize();
        ImageLoader.loadImage(view.getHostActivity(), ApiServiceFactory.baseUrl() + "img/personal_logo.png",
                view.getTopLogoView());
        // false keeps a failure silent on screen load; on success only the remind views change.
        requestVersion(false);
    }

    /**
     * 20005 足迹, 20006 意见反馈, 20007 客服, 20008 关于我们
     */
    @Override
    public void openPersonalItem(int itemType) {
        openPage(itemType);
    }

    @Override
    public void clearCache() {
        // Only the contents are deleted and the cache directory itself stays; the size is then
        // measured again from disk.
        deleteContent(view.getHostActivity().getCacheDir());
        showCacheSize();
    }

    @Override
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT + ApiServiceFactory.baseUrl() + "page/app");
        // createChooser shows the app picker on every share.
        view.getHostActivity().startActivity(Intent.createChooser(intent, "分享给好友"));
    }

    @Override
    public void checkUpdate() {
        requestVersion(true);
    }

    /**
     * 30001 购物车, 30002 订单, 30003 物流, 30004 售后
     */
    @Override
    public void openTradeItem(int itemType) {
        openPage(itemType);
    }

    /**
     * Asks the server for the latest version: a newer one shows the remind and notification
     * views, else they are hidden; tell also says so in a Toast.
     */
    private void requestVersion(final boolean tell) {
        api().getAppVersion(params("app/version"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppVersion>() {
                    @Override
                    public void call(ResponseAppVersion response) {
                        // A non-zero status is handled like a network failure.
                        if (response.getStatus() != 0) {
                            failed(tell);
                            return;
                        }
                        ResponseAppVersion.Data latest = response.getData();
                        // Version codes are compared, not names: a server code of 12 against an
                        // installed 11 counts as newer, while an equal or lower code hides the
                        // views.
                        boolean newer = latest.getVersion_code() > packageInfo().versionCode;
                        // The remind text is set even when the view is then hidden.
                        view.getVersionRemindView().setText("可更新至 " + latest.getVersion_name() + "  ");
                        view.getVersionRemindView().setVisibility(newer ? View.VISIBLE : View.GONE);
                        view.getVersionNotificationView().setVisibility(newer ? View.VISIBLE : View.GONE);
                        if (tell) {
                            toast(newer ? "发现新版本 " + latest.getVersion_name() + "：" + latest.getNotes()
                                    : "已是最新版本");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        failed(tell);
                    }
                });
    }

    private void openPage(final int code) {
        api().getAppPages(params("app/pages"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseAppPages>() {
                    @Override
                    public void call(ResponseAppPages response) {
                        if (response.getStatus() == 0) {
                            // The map is keyed by the code as text, so 20005 looks up "20005";
                            // PageOpener receives both that entry and the code.
                            PageOpener.open(view.getHostActivity(), response.getData().get(String.valueOf(code)), code);
                        } else {
                            // Item taps are user actions, so failures here always show the toast.
                            failed(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        failed(true);
                    }
                });
    }

    private void failed(boolean tell) {
        if (tell) {
            toast("网络异常，请稍后重试");
        }
    }

    private void toast(String text) {
        Toast.makeText(view.getHostActivity(), text, Toast.LENGTH_SHORT).show();
    }

    private ApiService api() {
        return ApiServiceFactory.create(ApiServiceFactory.BASE_URL);
    }

    /**
     * Every request in this class goes through here: the route is encoded, then the map is signed
     * with the host activity.
     */
    private Map<String, String> params(String route) {
        Map<String, String> params = new HashMap<>();
        params.put("r", RequestParamsUtil.encode(route));
        return RequestParamsUtil.sign(params, view.getHostActivity());
    }

    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked, so callers such as loadData and the
            // version callback do not handle it.
            throw new IllegalStateException(e);
        }
    }

    private void showCacheSize() {
        view.getCacheSizeView().setText(formatSize(sizeOf(view.getHostActivity().getCacheDir())));
    }

    private static long sizeOf(File file) {
        // A file counts its own length and a directory counts 0 plus everything below it.
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContent(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before it is deleted, because File.delete fails on a
                // non-empty directory; failed deletes are ignored.
                deleteContent(child);
                child.delete();
            }
        }
    }

    /**
     * 1288490 -> "1.2MB", 0 -> "0.0B"
     */
    private static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB. For example, 1288490
        // becomes 1258.3 KB and then 1.2 MB; larger sizes stay in GB, such as 3072.0GB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps the decimal separator a dot whatever the device locale is.
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
