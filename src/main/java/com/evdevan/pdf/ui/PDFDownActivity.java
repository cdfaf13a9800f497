/*
 * Shows a notice passed in the Intent and, when the download button is pressed, fetches its
 * attached PDF into a fixed folder on external storage, then opens it in the PDF reader. A worker
 * thread runs SaveData. It builds the file name from the URL, opens a non-empty copy already on
 * disk, removes the oldest file once the folder holds fifteen, and queues the HTTP download
 * through downPDF. The download callbacks post numbered messages to mHandler, which switches the
 * button, the loading layout and the percentage text on the main thread. The file field is shared
 * by SaveData, the handler's failure branch and the success callback.
 */
package com.evdevan.pdf.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.evdevan.comm.base.BaseActivity;
import com.evdevan.comm.base.BaseApplication;
import com.evdevan.comm.moduleconfig.BaseConfig;
import com.evdevan.comm.moduleconfig.BaseRouteConfig;
import com.evdevan.comm.service.newsService.NoticeInList;
import com.evdevan.comm.utils.ChangeSkinUtils;
import com.evdevan.comm.utils.JNumber;
import com.evdevan.comm.utils.language.LanguageTransferUtils;
import com.evdevan.pdf.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.TreeMap;

import okhttp3.Call;
import okhttp3.Response;

import unnamed.FileDownloadCallback;
import unnamed.HttpCallHandle;
import unnamed.HttpClientManager;

public class PDFDownActivity extends BaseActivity implements View.OnClickListener
{

	private ImageButton mButtonBack;
	private Button mButtonDowload;
	private NoticeInList mStockNews;
	private TextView mTextViewTitle, tv_title;
	private TextView mTextViewTime;
	private ImageView mImageView;
	private RelativeLayout mRelativeLayoutDownload;
	private TextView mTvStatusBar;

	private RelativeLayout rl_title_bar, pdf_layout;

	/**
	 * Worker started by the download button; the back button stops it if it is set.
	 */
	private Thread mThread;
	/**
	 * Folder used for every downloaded PDF, by SaveData, the cleanup step and the download
	 * callback.
	 */
	private String fileDir = "/mnt/sdcard/melteroDown";
	/**
	 * Target of the current download, set in SaveData; the failure branch deletes it and the
	 * success callback opens its path.
	 */
	private File file;
	private String pdfname = "";
	private boolean isDownFinish;

	/**
	 * Files of fileDir keyed by last-modified time, rebuilt by getFilePathName; ascending key
	 * order puts the oldest first, and files sharing a timestamp keep only the last one listed.
	 */
	private TreeMap<Long, File> tm;
	private TextView tv_stock_notice_detail_line,tv_stock_notice_detail_type;

    /**
     * Last progress fraction sent for a large file; reset to 0 at the start of each download.
     */
    private float oldProgress;

    // 超过此大小的文件按进度增量刷新
    private static long max = 4000000L;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
				case 0:
				{
					mButtonDowload.setVisibility(View.GONE);
					mRelativeLayoutDownload.setVisibility(View.VISIBLE);
				}
					break;
				case 1:
				{
					progress.setVisibility(View.GONE);
					mButtonDowload.setVisibility(View.VISIBLE);
					mRelativeLayoutDownload.setVisibility(View.GONE);
				}
					break;
				case 3:
				{
					mButtonDowload.setVisibility(View.VISIBLE);
					mButtonDowload.setText(context.getResources().getString(R.string.down_load_fail_click_again));
					mRelativeLayoutDownload.setVisibility(View.GONE);

					// Removing the partial file matters because SaveData opens any non-empty file
					// at this path as if it were finished.
					if (file != null && file.exists()) {
						file.delete();
					}
				}
					break;
				case 5:
                    // 显示下载进度
					mButtonDowload.setVisibility(View.GONE);
					mRelativeLayoutDownload.setVisibility(View.VISIBLE);
					progress.setVisibility(View.VISIBLE);
					// msg.obj holds the fraction from inProgress, between 0 and 1, so it is scaled
					// by 100 before formatting.
					float p = (float) msg.obj;
					String strP=JNumber.keepTwoFloat(""+(p*100));
                    if(strP.length()<=2) {
                        progress.setText(strP + "%");
                    }
					break;

				case 6:
				    progress.setVisibility(View.GONE);
				    break;
				default:
					break;
			}
		}

		;
	};
	private TextView progress;

	private void init()
	{
		// The notice comes from intentMe under the key "stock"; when it is missing the labels keep
		// their layout text and a later download press does nothing.
		mStockNews = (NoticeInList) getIntent().getSerializableExtra("stock");

		if (mStockNews != null)
		{
			DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
			try
			{
				dateFormat.parse(mStockNews.m_time);
			} catch (ParseException e)
			{
				e.printStackTrace();
			}
			mTextViewTime.setText(mStockNews.m_time);

			// The header title and the type hint are filled in only when headerTitle is non-empty.
			if (!TextUtils.isEmpty(mStockNews.headerTitle)) {
			    tv_title.setText(mStockNews.headerTitle);
                tv_stock_notice_detail_type.setText(getString(R.string.downpdf_tips,mStockNews.m_title));
			}

			mTextViewTitle.setText(mStockNews.m_title + "");
		}
		mImageView.setBackgroundResource(R.drawable.loading_rotate);
		// 通过AnimationDrawable来获取加载的gif动画
		AnimationDrawable rocketAnimation = (AnimationDrawable) mImageView.getBackground();
		rocketAnimation.start();
	}

	private void changeViewSkin(){
		ChangeSkinUtils.getInstance(context).changeTitleBar(mTvStatusBar,null,rl_title_bar,mButtonBack);
		ChangeSkinUtils.getInstance(context).setBaseBackgroudColor(pdf_layout,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance(context).setBase333Color(mTextViewTitle,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance(context).setBase333Color(tv_stock_notice_detail_type,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance(context).setBase666Color(mTextViewTime,BaseConfig.IS_NIGHT_SKIN);
		ChangeSkinUtils.getInstance(context).setBaseDividerColor(tv_stock_notice_detail_line,BaseConfig.IS_NIGHT_SKIN);
	}

	private void findViews()
	{
		mTvStatusBar = (TextView) findViewById(R.id.tv_status_bar);

		// mTranslucent comes from BaseActivity; when set, the placeholder is sized to the status
		// bar so the title bar sits below it, otherwise it is hidden.
		if (mTranslucent) {
			mTvStatusBar.getLayoutParams().height = getStatusBarHeight();
		} else {
			mTvStatusBar.setVisibility(View.GONE);
		}

		mButtonBack = (ImageButton) findViewById(R.id.ib_back);
		mButtonDowload = (Button) findViewById(R.id.tv_stock_notice_detail_download);
		mTextViewTitle = (TextView) findViewById(R.id.tv_stock_notice_detail_title);
		tv_title = (TextView) findViewById(R.id.tv_title);
		mTextViewTime = (TextView) findViewById(R.id.tv_stock_notice_detail_time);
		progress = (TextView) findViewById(R.id.progress);
        mImageView = (ImageView) findViewById(R.id.iv_loading);
        mRelativeLayoutDownload = (RelativeLayout) findViewById(R.id.rl_downloading);
		rl_title_bar = (RelativeLayout) findViewById(R.id.rl_title_bar);
		pdf_layout = (RelativeLayout) findViewById(R.id.pdf_layout);
        tv_stock_notice_detail_line = (TextView) findViewById(R.id.tv_stock_notice_detail_line);
        tv_stock_notice_detail_type = (TextView) findViewById(R.id.tv_stock_notice_detail_type);
	}

	private void setListeners()
	{
		mButtonBack.setOnClickListener(this);
		mButtonDowload.setOnClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.market_activity_pdf_downl);
		// findViews must run first because init, changeViewSkin and setListeners all use the view
		// fields it assigns.
		findViews();
		init();
		changeViewSkin();
		setListeners();
	}

	@Override
	public void onClick(View view)
	{
		int id = view.getId();
		if (id == R.id.ib_back)
		{
            // Any exception from stopping the worker is swallowed so the activity still finishes.
            if (mThread != null)
            {
                try
                {
                    mThread.stop();
                } catch (Exception e)
                {
                }
            }
            PDFDownActivity.this.finish();
            PDFDownActivity.this.overridePendingTransition(R.anim.noamin, R.anim.right_out);
		}
		else if (id == R.id.tv_stock_notice_detail_download)
		{
            // Network and file work stay off the main thread. Each press starts a new thread and
            // replaces mThread. A URL not starting with "http" does nothing, and a false result
            // from SaveData is reported as message 3.
            mThread = new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    String url = mStockNews != null ? mStockNews.m_atta_url : null;
                    if (url != null && url.startsWith("http"))
                    {
                        if (!SaveData(url)) {
                            mHandler.sendEmptyMessage(3);
                        }
                    }
                }
            });
            mThread.start();
		}
	}



	/**
	 * Returns false when external storage is not mounted or any exception is thrown. Returns true
	 * once the file is opened from disk or the download is queued, so true does not mean the
	 * download succeeded; the callbacks report that later.
	 */
	public boolean SaveData(String url)
	{
		try
		{
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{

			    if(url.endsWith(".pdf")||url.endsWith(".PDF")){
                    pdfname = url.substring(url.indexOf("/")+1,url.length());
                }else{
                    // Other URLs use their last nine characters plus ".PDF"; a URL shorter than
                    // nine characters throws here and SaveData returns false.
                    pdfname = url.substring(url.length()-9,url.length()).concat(".PDF");

                }

				// Slashes become % so the name stays a single path segment inside fileDir.
				if(pdfname.contains("/")){
                    pdfname = pdfname.replace("/","%");
                }

				file = new File(fileDir+"/"+pdfname);
                File fileDirT = new File(fileDir);
                fileDirT.exists();

				// 已下载过则直接打开
				if((file.getParentFile()).exists() && file.length() != 0L){
                    BaseRouteConfig.startPDFReadActivity(file.getPath(),mStockNews.m_title);
                    return true;
                }

				// 目录中文件达到15个时删除最早的一个
				if(fileDirT.exists()){
					File[] splitFile = getFilePathName(fileDirT);
					if(splitFile.length >= 15){
						delete(tm.get(tm.firstKey()).getPath());
					}
				}

                // Progress, failure and completion arrive through the callbacks in downPDF, not
                // through this method's return value.
                downPDF(url,file.getName());
				return true;
			} else
			{
				return false;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 下载PDF
	 * @param mServiceUrl
	 * @param pdfName
	 */
    private void downPDF(String mServiceUrl, String pdfName) {
        // Reset so the throttling in inProgress measures from zero for this file.
        oldProgress = 0;
        HttpCallHandle handle = HttpClientManager.get().url(mServiceUrl);
        handle.build().enqueue(new FileDownloadCallback(fileDir,pdfName) {

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                LogUtils.d(total);
                // Fractions above 1 are dropped. Files up to max bytes post every update. Larger
                // ones post only after progress grows by more than 0.01, e.g. after 0.200 a value
                // of 0.205 is skipped, while 0.212 is sent and stored.
                if(progress<=1){
                    Message msg=new Message();
                    msg.what=5;
                    msg.obj=progress;
                    if(total<=max ){
                        mHandler.sendMessage(msg);
                    }else{
                        if((progress-oldProgress)>0.01){
                            oldProgress=progress;
                            mHandler.sendMessage(msg);
                        }
                    }
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Sent after the request finishes, returning the screen to the idle download
                // button.
                mHandler.sendEmptyMessage(1);

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // 下载失败
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(File file, int id) {
                isDownFinish=false;
                // The reader starts only while the activity is alive, and it opens the path chosen
                // in SaveData rather than the callback's file argument.
                if ((!PDFDownActivity.this.isDestroyed())) {

                    BaseRouteConfig.startPDFReadActivity(PDFDownActivity.this.file.getPath(), mStockNews.m_title);
                }

            }

            @Override
            public File saveFile(Response response, int id) throws IOException {
                return super.saveFile(response, id);
            }


        });
    }





	/**
	 * Deletes the file at the given path; a path that does not exist is ignored.
	 */
	private void delete(String name)
	{
		File file = new File(name);
		if (file.exists())
		{
			file.delete();
		}
	}


	/**
	 * Rebuilds tm from the folder's current listing and returns the raw array; SaveData uses the
	 * array length as the file count and tm to find the oldest file. The final loop only prints
	 * each entry.
	 */
	private File[] getFilePathName(File fileDir) {
        tm=new TreeMap<Long,File>();
		File[] files =  fileDir.listFiles();
		for(int i=0,j=files.length;i<j;i++)
		{
			Long lm=new Long(files[i].lastModified());
			tm.put(lm, files[i]);
		}
		Iterator iter=tm.keySet().iterator();
		while(iter.hasNext())
		{
			Object key=iter.next();
			File value=tm.get(key);
			System.out.println(value.getPath()+"\t======"+key);
		}
		return files;
	}

    /**
     * Copies a stream into file in 512-byte chunks, creating missing parent folders first. If the
     * folder exists and the file is non-empty, it sets isFinish and returns without reading. Null
     * arguments do nothing, and IO errors are printed and leave isFinish unchanged.
     */
    private void sava(File file, InputStream in)
    {
        if (in != null && file != null)
        {
            if (!file.getParentFile().exists())
            {
                file.getParentFile().mkdirs();
            } else if (file.getParentFile().exists())
            {
                if (file.length() != 0L)
                {
					isFinish = true;
                    return;
                }
            }
            FileOutputStream out = null;
            try
            {
                out = new FileOutputStream(file);
                byte[] b = new byte[512];
                int count = 0;
                while ((count = in.read(b)) != -1)
                {
                    out.write(b, 0, count);
                    out.flush();
                }
                out.close();

				isFinish = true;
				String downloadFinish = LanguageTransferUtils.getInstance(BaseApplication.baseContext).DOWN_LOAD_FINISH;
            } catch (FileNotFoundException e)
            {
                e.printStackTrace();
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

	/**
	 * Builds an ACTION_VIEW intent for a local path with the application/pdf type and the NEW_TASK
	 * flag set.
	 */
	public Intent getPdfFileIntent(String param) {
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Uri uri = Uri.fromFile(new File(param));
		intent.setDataAndType(uri, "application/pdf");
		return intent;
	}

	/**
	 * Stores the notice under "stock", the key init reads back.
	 */
	public static void intentMe(Context context, NoticeInList mStockNews)

	{
		Intent mintent = new Intent();
		mintent.putExtra("stock", mStockNews);

		mintent.setClass(context, PDFDownActivity.class);
		context.startActivity(mintent);
	}
	@Override
    public void onResume() {
        super.onResume();
        // Resets the views to the idle state on every return to the screen, hiding any progress
        // shown before.
        mHandler.sendEmptyMessage(1);
	}

	/**
	 * Set by sava once the file is written or found already present.
	 */
	boolean isFinish=false;

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
