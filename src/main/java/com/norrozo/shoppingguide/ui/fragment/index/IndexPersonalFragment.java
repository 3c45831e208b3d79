/*
 * Shows the personal page of the app and forwards each tap on its rows to a PersonalPresenter.
 * initPresenter creates the presenter with this fragment as its view. onCreateView binds the @Bind
 * fields to the view from the base class, and initView registers the fragment as click listener on
 * eleven rows, marks it prepared and asks for a load. onClick turns each row id into one presenter
 * call, and the getters hand the cache-size, version, logo and version-layout views back so the
 * presenter can fill them; onDestroyView unbinds the fields.
 */
package com.norrozo.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app766646.R;
import com.norrozo.shoppingguide.presenter.fpresenter.PersonalPresenterImpl;
import com.norrozo.shoppingguide.presenter.fpresenter.ipresenter.PersonalPresenter;
import com.norrozo.shoppingguide.ui.fragment.base.BaseFragment;
import com.norrozo.shoppingguide.ui.fragment.iview.PersonalView;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView
{
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Set in initPresenter; lazyLoad and onClick both dereference it, so initPresenter must have
     * run before either is reached.
     */
    private PersonalPresenter presenter;

    // 监听返回键
    public static boolean isNotBackKey(int keycode, KeyEvent event)
    {
        // Returns false only for KEYCODE_BACK and never looks at event, so for example
        // KEYCODE_MENU gives true whatever its action.
        return keycode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void initPresenter()
    {
        // Passing this as the PersonalView gives the presenter the host activity and the views
        // returned by the getters below.
        this.presenter = new PersonalPresenterImpl(this);
    }

    // Loads data only once the fragment is visible and its views are prepared
    @Override
    protected void lazyLoad()
    {
        // A call made before initView does nothing, because isPrepared is still false.
        // initView calls this again once the views are ready. Nothing here stops loadData from
        // running more than once.
        if (isVisible && isPrepared)
        {
            presenter.loadData();
        }
    }

    /**
     * The tag is stored under the key "tag" in the arguments bundle, which setArguments keeps with
     * the fragment when the system re-creates it.
     */
    public static IndexPersonalFragment newInstance(String tag)
    {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Every @Bind field is bound to the view returned by super.onCreateView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public Activity getHostActivity()
    {
        return getActivity();
    }

    @Override
    protected void initView()
    {
        // Only the eleven rows that onClick handles get this fragment as listener; the image and
        // the version layout get none here.
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // isPrepared has to be true before lazyLoad runs or its check skips the load; if isVisible
        // is still false at this point, nothing loads until lazyLoad is called again.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView()
    {
        // After unbind every @Bind field is null, so presenter work that reaches the getters after
        // this point gets null views.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view)
    {
        // Ids map to codes passed through unchanged: the four personal rows send 20005 to 20008 to
        // openPersonalItem, the four trade rows send 30001 to 30004 to openTradeItem, and cache,
        // share and update call their own presenter methods. For example a tap on linear_to_mycar
        // calls openTradeItem(30001). Any other id falls to default and does nothing.
        switch (view.getId())
        {
            case R.id.linear_personal_foot:
                presenter.openPersonalItem(20005);
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPersonalItem(20006);
                break;
            case R.id.linear_personal_service:
                presenter.openPersonalItem(20007);
                break;
            case R.id.linear_personal_clear_cache:
                presenter.clearCache();
                break;
            case R.id.linear_personal_share:
                presenter.share();
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us:
                presenter.openPersonalItem(20008);
                break;
            case R.id.linear_to_myorder:
                presenter.openTradeItem(30002);
                break;
            case R.id.linear_to_mycar:
                presenter.openTradeItem(30001);
                break;
            case R.id.linear_to_logistics:
                presenter.openTradeItem(30003);
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradeItem(30004);
                break;
            default:
                break;
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // With attachToRoot false the inflated layout is returned without being added to
        // container, and it is stored in the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    /**
     * These getters return the bound fields directly, so each returns null before binding and
     * after onDestroyView.
     */
    @Override
    public TextView getCacheSizeView()
    {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameView()
    {
        return tvPersonalVersionName;
    }

    @Override
    public TextView getVersionRemindView()
    {
        return tvPersonalVersionNameRemind;
    }

    @Override
    public TextView getVersionNotificationView()
    {
        return tvPersonalVersionNameNotification;
    }

    @Override
    public LinearLayout getVersionLayout()
    {
        return linearVersionName;
    }

    @Override
    public ImageView getTopLogoView()
    {
        return imagePersonalTopLogo;
    }
}
