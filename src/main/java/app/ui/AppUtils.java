/*
 * Static helpers for the app: they read and write the default SharedPreferences through a context
 * kept in appContext, call SOAP web services with ksoap2, read Firebase Remote Config flags,
 * adjust music volume and show the level-reached dialog. setContext must run before any preference
 * helper. getPrefs caches the default preferences on first use, while several other helpers reopen
 * them from appContext on every call. getLevelIndex yields 1 to 3 or 0, the same p_number range
 * that showLevelDialog accepts for the same four type names. The sound list under "json_data" is
 * kept as a JSON string and rewritten as a whole, and the ad list under "json_ads" is only read.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.SetConfigSettingsTask;

import in.lorlara.airhorns.R;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

import app.ui2.BannerAdActivity;
import app.ui2.ClickHandler;
import app.ui2.RemoteImageView;

/**
 * Declared abstract with two abstract callbacks for subclasses to implement; every other member is
 * static and needs no instance.
 */
public abstract class AppUtils {

	/**
	 * Application context used by every default-preference lookup; it stays null until setContext
	 * is called.
	 */
	public static Context appContext;
	
	/**
	 * Filled lazily by getPrefs; later calls keep returning this instance even if setContext is
	 * later given another context.
	 */
	public static SharedPreferences defaultPrefs;

	public static void setContext(Context context) {
		appContext = context;
	}
	
	/**
	 * Goes through the cached preferences from getPrefs and writes synchronously with commit, so
	 * the value is stored when the call returns.
	 */
	public static void setPrefBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	/**
	 * Reads the separate "AdsConfig" preferences file rather than the default one, and reports
	 * false when "IsMember" was never stored.
	 */
	public static boolean isMember(Context context) {
		
		SharedPreferences prefs = context.getSharedPreferences
	      		  ("AdsConfig", Context.MODE_PRIVATE);
		
		return prefs.getBoolean("IsMember", false);
		
	}
	
	/**
	 * Returns 0 both when the key is absent and when the lookup throws a NullPointerException,
	 * which is printed and swallowed.
	 */
	public static int getIntPref(String key) {
		int val = 0;
		try {
			val = getPrefs().getInt(key, 0);
		} catch (NullPointerException e){
			e.printStackTrace();
			e.getMessage();
		}
		return val;
	}
	
	/**
	 * Same as getIntPref, but the caller picks the fallback for both the missing-key and the
	 * NullPointerException case; adjustVolume passes the live volume here.
	 */
	public static int getIntPrefWithDefault(String key, int defalutVal) {
		int val = defalutVal;
		try {
			val = getPrefs().getInt(key, defalutVal);
		} catch (NullPointerException e){
			e.printStackTrace();
			e.getMessage();
		}
		return val;
	}
	
	/**
	 * Commits synchronously; a NullPointerException while getting the preferences leaves the value
	 * unsaved without telling the caller.
	 */
	public static void setPrefInt(String key, int value) {
		try {
			SharedPreferences.Editor editor = getPrefs().edit();
			editor.putInt(key, value);
			editor.commit();
		} catch (NullPointerException e){
			e.printStackTrace();
			e.getMessage();
		}
		
	}

	public static SharedPreferences getPrefs() {
		if (defaultPrefs == null) {
			defaultPrefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		}
		return defaultPrefs;
	}
	
	/**
	 * Opens the default preferences from appContext on every call instead of using getPrefs, but
	 * it reads the same file.
	 */
	public static String getStringPref(String key, String def) {
		SharedPreferences defaultPrefs = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		return defaultPrefs.getString(key, def);
	}
	
	public static boolean getPrefBoolean(String key, boolean def) {
		SharedPreferences defaultPrefs = PreferenceManager
				.getDefaultSharedPreferences(appContext);
		return defaultPrefs.getBoolean(key, def);
	}
	
	/**
	 * Same as getPrefBoolean with a fixed fallback of false, read through the cached preferences.
	 */
	public static boolean isPrefEnabled(String key) {
		return getPrefs().getBoolean(key, false);
	}
	
	/**
	 * Writes to the same default file as getPrefs, opened directly from appContext; commit makes
	 * the write synchronous.
	 */
	public static void setDefaultPrefBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
				appContext).edit();
		editor.putBoolean(key, value);
		editor.commit();

	}
	
	/**
	 * Case-sensitive match against eight fixed ids, the same eight entries marked "s":"fix" in the
	 * default list in unlockSound; a null id throws NullPointerException.
	 */
	public static boolean isDefaultSound(String soundId) {
		
		if (soundId.equals("s1") || soundId.equals("s28") || soundId.equals("s31") || soundId.equals("s17") || 
				soundId.equals("s11") || soundId.equals("s25") || soundId.equals("s15") || soundId.equals("s10") ) {
			
			return true;
		}
		
		return false;
	}
	
	/**
	 * params[0] is the SOAP method name and the rest are name/value pairs added as request
	 * properties in order, e.g. ("GetX", "id", "7") sends GetX with id=7. Returns the response
	 * primitive as text, "NetworkException" on unknown-host or socket errors, and "" on any other
	 * failure. That includes no arguments, or names and values that do not pair up, where params[i
	 * + 1] runs past the array.
	 */
	public static String callWebService(String... params) {
		String result = "";
		try {
			
			SoapObject request = new SoapObject("http://tempuri.org/", params[0]);
			
			for (int i = 1; i < params.length; i = i + 2) {
				String val = params[i + 1];
				if (val != null && val.length() >0) {
					String value = params[i + 1];
				}
				request.addProperty(params[i], params[i + 1]);
			}

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
			// dotNet mode makes ksoap2 format the envelope in the form expected by .NET web
			// services.
			envelope.dotNet = true;
			envelope.bodyOut = request;
			HttpTransportSE androidHttpTransport = new HttpTransportSE();
			androidHttpTransport.xmlVersionTag = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
			// call the service with its SOAPAction
			androidHttpTransport.call("http://tempuri.org/" + params[0], envelope);
			// The cast expects a single primitive result; any other response type throws
			// ClassCastException, and the generic catch turns that into "".
			SoapPrimitive sr = (SoapPrimitive) envelope.getResponse();
			result = sr.toString();
		} catch (UnknownHostException unknownHostException) {
			result = "NetworkException";
		} catch (SocketException socketException) {
			result = "NetworkException";
		} catch (Exception ex) {
			result = "";
		}
		return result;
	}
	
	/**
	 * Builds the request and maps results exactly as callWebService does; the difference is the
	 * transport, built with HttpTransportSE(0).
	 */
	public static String callWebServiceWithErrors(String... params) {
		String result = "";
		try {
			
			SoapObject request = new SoapObject("http://tempuri.org/", params[0]);
			
			for (int i = 1; i < params.length; i = i + 2) {
				String val = params[i + 1];
				if (val != null && val.length() >0) {
					String value = params[i + 1];
				}
				request.addProperty(params[i], params[i + 1]);
			}

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope();
			envelope.dotNet = true;
			envelope.bodyOut = request;
			

			String toString = request.toString();

			HttpTransportSE androidHttpTransport = new HttpTransportSE(0);
			androidHttpTransport.xmlVersionTag = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
			// call the service with its SOAPAction
			androidHttpTransport.call("http://tempuri.org/" + params[0], envelope);
			SoapPrimitive sr = (SoapPrimitive) envelope.getResponse();
			result = sr.toString();
		} catch (UnknownHostException unknownHostException) {
			unknownHostException.getMessage();
			result = "NetworkException";
		} catch (SocketException socketException) {
			socketException.getMessage();
			result = "NetworkException";
		} catch (Exception ex) {
			ex.getMessage();
			result = "";
		}
		return result;
	}

	/**
	 * Implemented by subclasses; nothing in this class calls it.
	 */
	public abstract void onExecuteResult(LoadAdError error);

	/**
	 * Implemented by subclasses; nothing in this class calls it.
	 */
	public abstract void onData(Object result);
	
	/**
	 * Returns true as soon as any network listed by getAllNetworkInfo is in the CONNECTED state. A
	 * missing service, a null array, no connected network or any exception all give false.
	 */
	public static boolean isNetworkConnected(Context context) {
		try {
			ConnectivityManager localConnectivityManager = (ConnectivityManager) context
					.getApplicationContext().getSystemService(
							Context.CONNECTIVITY_SERVICE);
			if (localConnectivityManager == null)
				return false;

			NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager
					.getAllNetworkInfo();
			if (arrayOfNetworkInfo != null) {
				for (NetworkInfo localNetworkInfo : arrayOfNetworkInfo) {
					if (localNetworkInfo.getState() == NetworkInfo.State.CONNECTED)
						return true;
				}
				return false;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			e.getMessage();
		}
		return false;
	}

	public static void setDefaultPrefString(String key, String value) {
		SharedPreferences.Editor editor = PreferenceManager
				.getDefaultSharedPreferences(appContext).edit();
		editor.putString(key, value);
		editor.commit();
	}
	
	/**
	 * Returns the stored "DeviceId", or "" when none was saved; shareApp embeds this value in its
	 * referral text.
	 */
	public static String getDeviceId() {
		String deviceId = "";
		if (!getStringPref("DeviceId", "").
				equalsIgnoreCase("")) {
			deviceId = getStringPref("DeviceId", "");
		} 
		return deviceId;
	}
	
	/**
	 * Defaults to true, so an install that never stored "isLike" counts as liked.
	 */
	public static boolean isLiked() {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(AppUtils.appContext);
		return prefs.getBoolean("isLike", true);
	}
	
	/**
	 * Gets the default Remote Config instance from the FirebaseApp component container, sets a
	 * minimum fetch interval of 3600 seconds, then starts fetch and activate without waiting on
	 * either returned Task. getBoolean therefore reads whatever values are active at that moment,
	 * so results of this fetch can only appear in later calls. Any exception, such as FirebaseApp
	 * not being initialised, yields false.
	 */
	public static boolean getRemoteConfigBoolean(String key) {
		boolean prop = false;
		try {
			FirebaseApp firebaseApp = FirebaseApp.getInstance();
			firebaseApp.checkNotDeleted();
			FirebaseRemoteConfig remoteConfig = ((RemoteConfigComponent) firebaseApp.componentContainer
					.get(RemoteConfigComponent.class)).getDefault();

			FirebaseRemoteConfigSettings.Builder firebaseRemoteConfigSettings = new FirebaseRemoteConfigSettings.Builder();
			firebaseRemoteConfigSettings.minimumFetchIntervalInSeconds = 3600L;
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(firebaseRemoteConfigSettings);
			remoteConfig.getClass();
			Tasks.call(remoteConfig.executor, new SetConfigSettingsTask(
					remoteConfig, 0, configSettings));
			remoteConfig.fetch();
			remoteConfig.activate();
		
	    	prop = remoteConfig.getBoolean(key);		
		} catch (Exception e) {
			e.printStackTrace();
			prop = false;
		}
		
		return prop;
	}
	
	public static void shareApp(BannerAdActivity activity) {
		try {
			// URL-encoded referral parameters that carry the device id; an empty id leaves that
			// field blank.
			String referrer = "&referrer=utm_source%3DReferFriend%26utm_medium%3Dapp%26utm_content%3D"+getDeviceId()+"%26utm_campaign%3Dshare";
			String playstore_url = "http://play.google.com/store/apps/details?id="
					+ activity.getPackageName() + referrer;
			String shareMsg = activity.getString(R.string.sharing_app_messgae);
			shareMsg = shareMsg + playstore_url;
			String msgSubject = activity.getString(R.string.app_name);

			Intent share = new Intent(Intent.ACTION_SEND);
			share.putExtra(Intent.EXTRA_SUBJECT, msgSubject);
			share.setType("text/*");
			share.putExtra(Intent.EXTRA_TEXT, shareMsg);
			activity.startActivity(Intent.createChooser(share, "Share App"));
		} catch (Exception e) {
			e.printStackTrace();
			e.getMessage();
		}
	}
	
	/**
	 * lecel_type picks one of four families ("daily", "point", "refer", "unlock", any case), and
	 * p_number 1 to 3 picks the title, message and image within it. Other values still show the
	 * dialog, with empty texts and no image set. Both buttons get a ClickHandler with the dialog,
	 * type and number, told apart by the last argument: 0 for close and 1 for continue. Any
	 * exception before show is printed, and no dialog appears.
	 */
	public static void showLevelDialog(AppCompatActivity context, int p_number, String lecel_type) {

		try {

			final Dialog dialog = new Dialog(context);
			// Color 0 is fully transparent, so the default dialog background is replaced and only
			// the layout itself draws.
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			dialog.setContentView(R.layout.level_achive_dialoge);
			dialog.setCancelable(true);
			ImageView iv_level = (ImageView) dialog.findViewById(R.id.ivlevel);
			TextView tv_level = (TextView) dialog.findViewById(R.id.tvlevel);
			TextView tv_level_message = (TextView) dialog
					.findViewById(R.id.tvmessage);
			View btn_continue = (TextView) dialog
					.findViewById(R.id.btncontinue);
			ImageView closeButton = (ImageView) dialog.findViewById(R.id.closeButton);

			String msg = "", level = "";
			
			closeButton.setOnClickListener(new ClickHandler(dialog, lecel_type, p_number, 0)); 

			if (lecel_type.equalsIgnoreCase("daily")) {
				if (p_number == 1) {
					level = context.getResources().getString(R.string.levl1);
					msg = context.getResources().getString(R.string.d_level1);
					iv_level.setImageResource(R.drawable.daily1);
				} else if (p_number == 2) {
					level = context.getResources().getString(R.string.levl2);
					msg = context.getResources().getString(R.string.d_level2);
					iv_level.setImageResource(R.drawable.daily5);
				} else if (p_number == 3) {
					level = context.getResources().getString(R.string.levl3);
					msg = context.getResources().getString(R.string.d_level3);
					iv_level.setImageResource(R.drawable.daily20);
				}

			} else if (lecel_type.equalsIgnoreCase("point")) {
				if (p_number == 1) {
					level = context.getResources().getString(R.string.levl1);
					msg = context.getResources().getString(R.string.p_level1);
					iv_level.setImageResource(R.drawable.p1k);
				} else if (p_number == 2) {
					level = context.getResources().getString(R.string.levl2);
					msg = context.getResources().getString(R.string.p_level2);
					iv_level.setImageResource(R.drawable.p5k);
				} else if (p_number == 3) {
					level = context.getResources().getString(R.string.levl3);
					msg = context.getResources().getString(R.string.p_level3);
					iv_level.setImageResource(R.drawable.p20k);
				}

			} else if (lecel_type.equalsIgnoreCase("refer")) {
				if (p_number == 1) {
					level = context.getResources().getString(R.string.levl1);
					msg = context.getResources().getString(R.string.r_level1);
					iv_level.setImageResource(R.drawable.ref1);
				} else if (p_number == 2) {
					level = context.getResources().getString(R.string.levl2);
					msg = context.getResources().getString(R.string.r_level2);
					iv_level.setImageResource(R.drawable.ref5);
				} else if (p_number == 3) {
					level = context.getResources().getString(R.string.levl3);
					msg = context.getResources().getString(R.string.r_level3);
					iv_level.setImageResource(R.drawable.ref20);
				}

			} else if (lecel_type.equalsIgnoreCase("unlock")) {
				if (p_number == 1) {
					level = context.getResources().getString(R.string.levl1);
					msg = context.getResources().getString(R.string.u_levle1);
					iv_level.setImageResource(R.drawable.unl1);
				} else if (p_number == 2) {
					level = context.getResources().getString(R.string.levl2);
					msg = context.getResources().getString(R.string.u_levle2);
					iv_level.setImageResource(R.drawable.unl5);
				} else if (p_number == 3) {
					level = context.getResources().getString(R.string.levl3);
					msg = context.getResources().getString(R.string.u_levle3);
					iv_level.setImageResource(R.drawable.unl20);
				}

			}

			tv_level_message.setText(msg);
			tv_level.setText(level);

			btn_continue
					.setOnClickListener(new ClickHandler(dialog, lecel_type, p_number, 1));

			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
			e.getMessage();
		}
	}
	
	/**
	 * Finds the tier band that contains the count and returns that tier (1, 2 or 3), unless its
	 * flag, such as "d_level2", is already true, in which case it returns 0. Bands are 1-4, 5-19
	 * and 20+ for daily, refer and unlock, and 1000-4999, 5000-19999 and 20000+ for point. For
	 * example, ("point", 7500) gives 2 while "p_level2" is unset. Counts below the first band,
	 * unknown types and a null type all give 0.
	 */
	public static int getLevelIndex(String lecel_type, int p_number) {

		int level_index = 0;
		try {

			if (lecel_type.equalsIgnoreCase("daily")) {
				// Only the band holding p_number is checked, so a count of 25 returns 0 once
				// "d_level3" is set, even if "d_level1" never was.
				if (p_number >= 1 && p_number < 5) {
					level_index =  getPrefBoolean("d_level1", false) ? 0 : 1;
				} else if (p_number >= 5 && p_number < 20) {
					level_index =  getPrefBoolean("d_level2", false) ? 0 : 2;
				} else if (p_number >= 20) {
					level_index =  getPrefBoolean("d_level3", false) ? 0 : 3;
				}

			} else if (lecel_type.equalsIgnoreCase("point")) {
				if (p_number >= 1000 && p_number < 5000) {
					level_index =  getPrefBoolean("p_level1", false) ? 0 : 1;
				} else if (p_number >= 5000 && p_number < 20000) {
					level_index =  getPrefBoolean("p_level2", false) ? 0 : 2;
				} else if (p_number >= 20000) {
					level_index =  getPrefBoolean("p_level3", false) ? 0 : 3;
				}

			} else if (lecel_type.equalsIgnoreCase("refer")) {
				if (p_number >= 1 && p_number < 5) {
					level_index =  getPrefBoolean("r_level1", false) ? 0 : 1;
				} else if (p_number >= 5 && p_number < 20) {
					level_index =  getPrefBoolean("r_level2", false) ? 0 : 2;
				} else if (p_number >= 20) {
					level_index =  getPrefBoolean("r_level3", false) ? 0 : 3;
				}

			} else if (lecel_type.equalsIgnoreCase("unlock")) {
				if (p_number >= 1 && p_number < 5) {
					level_index =  getPrefBoolean("u_level1", false) ? 0 : 1;
				} else if (p_number >= 5 && p_number < 20) {
					level_index =  getPrefBoolean("u_level2", false) ? 0 : 2;
				} else if (p_number >= 20) {
					level_index =  getPrefBoolean("u_level3", false) ? 0 : 3;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return level_index;
	}
	
	/**
	 * "down" saves the current music volume under current_volume, then lowers it to 35% of the
	 * maximum only if it is above that. "reset" sets the volume back to the saved value, and keeps
	 * it when none is saved. Any other status changes nothing.
	 */
	public static void adjustVolume(String status, AppCompatActivity activity) {

		try {

			AudioManager myAudioManager = (AudioManager) activity
					.getSystemService(Context.AUDIO_SERVICE);
			int media_Volume = 0;
			// The live volume doubles as the getIntPrefWithDefault fallback, which is how a
			// missing saved value ends up re-applying the current volume.
			if (status.equals("reset")) {
				media_Volume = AppUtils.getIntPrefWithDefault("current_volume",
						myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
			} else if (status.equals("down")) {

				// Saving happens before the threshold check, so a later "reset" restores this
				// value even when "down" returns without lowering.
				AppUtils.setPrefInt("current_volume",
						myAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

				int maxVOlume = myAudioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

				// If the current media volume is already at or below the
				// required level then do not change it
				if (myAudioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC)
						* 100
						/ maxVOlume <= 35)
					return; // Do not change media volume

				// Integer arithmetic: with a max of 15, a current 10 gives 10*100/15 = 66 > 35, so
				// the volume becomes 15*35/100 = 5. A current 5 gives 33 and is left alone. A max
				// of 0 throws ArithmeticException in the check above, which the catch below
				// absorbs.
				media_Volume = maxVOlume * 35 / 100;
			} else {
				return;
			}

			// Flags of 0 change the volume without showing the system volume UI.
			myAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
					media_Volume, 0);
		} catch (NullPointerException ne) {
			ne.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the sound list from "json_data", falling back to the built-in default list, and writes
	 * back a copy in which only the entry at index has "p" set to 0, with "n", "f", "s" and "a"
	 * copied over. An index outside the list matches nothing, so the list is saved unchanged; the
	 * first call therefore still stores the default list. Unparsable JSON leaves the stored data
	 * untouched.
	 */
	public static void unlockSound(int index) {
		try {
			JSONArray jsonArray = new JSONArray(AppUtils.getStringPref("json_data", "[ { \"n\":\"Air Horn\", \"f\":\"s1\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Party Horn\", \"f\":\"s28\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s31\", \"p\":0, \"s\":\"fix\", \"a\":0 }, { \"n\":\"The Dukes\", \"f\":\"s15\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Clown Horn\", \"f\":\"s11\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Stadium Sound\", \"f\":\"s25\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s17\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Cavalry\", \"f\":\"s10\", \"p\":0, \"s\":\"fix\", \"a\":-1 }, { \"n\":\"Call to Arms\", \"f\":\"s7\", \"p\":50, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s8\", \"p\":100, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Car Alarm\", \"f\":\"s9\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Bugle Reveille\", \"f\":\"s5\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s19\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Cruise Ship\", \"f\":\"s12\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Custom Car\", \"f\":\"s13\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Dive Alarm\", \"f\":\"s14\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Euro Siren\", \"f\":\"s16\", \"p\":900, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Assembly\", \"f\":\"s4\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fire Engine\", \"f\":\"s18\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Burglar Alarm\", \"f\":\"s6\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s20\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Firetruck\", \"f\":\"s21\", \"p\":1000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Fog Horn\", \"f\":\"s22\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Game Show\", \"f\":\"s23\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Horn Mix\", \"f\":\"s24\", \"p\":400, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s3\", \"p\":300, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Intruder Alert\", \"f\":\"s26\", \"p\":500, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Old Car Horn\", \"f\":\"s27\", \"p\":5000, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Air Raid\", \"f\":\"s2\", \"p\":200, \"s\":\"load\", \"a\":-1 }, { \"n\":\"Police Siren\", \"f\":\"s29\", \"p\":300, \"s\":\"load\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s30\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Car Siren\", \"f\":\"s32\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Hi Lo\", \"f\":\"s33\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Police Siren\", \"f\":\"s34\", \"p\":300, \"s\":\"unlock\", \"a\":0 }, { \"n\":\"Red Alert\", \"f\":\"s35\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Reggae\", \"f\":\"s36\", \"p\":400, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Small Ship\", \"f\":\"s37\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Steam Ship\", \"f\":\"s38\", \"p\":500, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Traffic Jam\", \"f\":\"s39\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s40\", \"p\":800, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s41\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Train\", \"f\":\"s42\", \"p\":1000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Backing\", \"f\":\"s43\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s44\", \"p\":2000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Truck Horn\", \"f\":\"s45\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Tug Boat\", \"f\":\"s46\", \"p\":5000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Vuvuzela\", \"f\":\"s47\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Wake Up\", \"f\":\"s48\", \"p\":10000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Gunshot\", \"f\":\"s49\", \"p\":15000, \"s\":\"unlock\", \"a\":-1 }, { \"n\":\"Bell\", \"f\":\"s50\", \"p\":20000, \"s\":\"unlock\", \"a\":-1 } ]"));
			// An empty parsed list skips the write entirely.
			if (jsonArray.length() > 0) {
				JSONArray jArray = new JSONArray();
				for(int i=0; i < jsonArray.length(); i++) {
					JSONObject object = new JSONObject();
					if (i == index) {
						object.put("n", jsonArray.getJSONObject(index).getString("n"));
						object.put("f", jsonArray.getJSONObject(index).getString("f"));
						object.put("p", 0);
						object.put("s", jsonArray.getJSONObject(index).getString("s"));
						object.put("a", jsonArray.getJSONObject(index).getString("a"));
					} else {
						object = jsonArray.getJSONObject(i);
					}
					jArray.put(object);
				}
				AppUtils.setDefaultPrefString("json_data", jArray.toString());
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Stores count + 1 under "BackpressedCounter", e.g. 3 becomes 4, so the caller must pass the
	 * current count. apply writes asynchronously, unlike the commit used by the other setters.
	 */
	public static void incrementBackPressCounter(int count) {
		try {
			SharedPreferences.Editor editor = getPrefs().edit();
			editor.putInt("BackpressedCounter", ++count);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Builds a RemoteImageView for the entry at position in the "json_ads" list, using its "n" and
	 * "u" fields with referral parameters appended to "u". Returns null for position -1 and for an
	 * empty or missing list; the "" default fails to parse and is caught. It also returns null for
	 * an out-of-range position or an entry lacking either field.
	 */
	public static RemoteImageView getCustomAd(Context context, int position) {
		RemoteImageView imageView = null;

		try {
			JSONArray sounds = new JSONArray(getStringPref("json_ads", ""));
			if (sounds.length() > 0) {
				
				if (position == -1) {
					return null;
				}
				
				try {
					imageView = new RemoteImageView(context,
							sounds.getJSONObject(position).getString("n"), sounds
									.getJSONObject(position).getString("u") + "&referrer=utm_source%3DCustomAds%26utm_medium%3Dads%26utm_campaign%3DairhornQ");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imageView;
	}
	
	/**
	 * Whole minutes, truncated, between the time saved under "LoadTime" (format dd/MM/yyyy
	 * HH:mm:ss) and now. For example, a saved 10:00:00 and a current 10:02:59 on the same day are
	 * 179 s apart, giving 2. Returns 0 when nothing is saved or a value fails to parse; a saved
	 * time in the future gives a negative result.
	 */
	public static long getMinutesSinceLoad() {
		long elapsedMins = 0L;
		try {
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			String savedTime = getPrefs().getString("LoadTime", "");
			// Formatting and then reparsing the current time drops its milliseconds, so both sides
			// are compared at whole-second precision.
			String currentTime = dateFormat.format(Calendar.getInstance().getTime());

			if (savedTime != "") {
				Date savedDate = dateFormat.parse(savedTime);
				Date currentDate = dateFormat.parse(currentTime); 
				elapsedMins = TimeUnit.MINUTES.convert(currentDate.getTime() - savedDate.getTime(), 
						TimeUnit.MILLISECONDS);
			}
		} catch (Exception e) { 
			e.printStackTrace();
			e.getMessage();
		}
		return elapsedMins;
		
	}
	
	/**
	 * Same calculation against "ShowTime", in whole seconds: a saved 10:00:00 and a current
	 * 10:02:59 give 179.
	 */
	public static long getSecondsSinceShow() {
		long elapsedSecond = 0L;
		try {
			DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			String savedTime = getPrefs().getString("ShowTime", "");
			String currentTime = dateFormat.format(Calendar.getInstance().getTime());

			if (savedTime != "") {
				Date savedDate = dateFormat.parse(savedTime);
				Date currentDate = dateFormat.parse(currentTime); 
				elapsedSecond = TimeUnit.SECONDS.convert(currentDate.getTime() - savedDate.getTime(), 
						TimeUnit.MILLISECONDS);
			}
		} catch (Exception e) { 
			e.printStackTrace();
			e.getMessage();
		}
		return elapsedSecond;
		
	}

}
