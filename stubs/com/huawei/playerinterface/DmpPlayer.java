// Stands in for the player SDK's playback device. It decodes and shows nothing: prepare() fetches the URL on a
// background thread to see that it answers, then the app's listeners are called on the main looper in the order a
// player calls them (prepared; on start, buffering 100 and start playing; completion when the play clock reaches
// the duration it reports), or onError(105, HTTP status or 0) when the URL can't be fetched. It keeps a play clock
// for position, pause, seek and resume, and the properties it was given.
package com.huawei.playerinterface;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import com.huawei.playerinterface.parameter.HAGetParam;
import com.huawei.playerinterface.parameter.HASetParam;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;

public class DmpPlayer {
	public interface OnPreparedListener {
		void onPrepared(DmpPlayer mp);

		void onStartPlaying(DmpPlayer mp);
	}

	public interface OnCompletionListener {
		void onCompletion(DmpPlayer mp);
	}

	public interface OnBufferingUpdateListener {
		void onBufferingUpdate(DmpPlayer mp, int percent);
	}

	public interface OnErrorListener {
		boolean onError(DmpPlayer mp, int what, int extra, Object obj);
	}

	public interface OnInfoListener {
		boolean onInfo(DmpPlayer mp, int what, int extra, Object obj);
	}

	public interface OnVideoSizeChangedListener {
		void onVideoSizeChanged(DmpPlayer mp, int width, int height);
	}

	public interface OnSeekListener {
		void onSeekStart(DmpPlayer mp);

		void onSeekComplete(DmpPlayer mp);
	}

	/** the duration every stream reports, ms */
	private static final int DURATION = 600000;
	private static final int[] BITRATES = { 500000, 1000000, 2000000 };
	private static final String[] TRACKS = { "en", "ms" };

	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<HASetParam, Object> properties = new EnumMap<HASetParam, Object>(HASetParam.class);
	private OnPreparedListener onPrepared;
	private OnCompletionListener onCompletion;
	private OnBufferingUpdateListener onBuffering;
	private OnErrorListener onError;
	private OnSeekListener onSeek;
	private String url;
	private boolean prepared;
	private boolean started;
	private boolean released;
	private int downloadSpeed;
	/** play position at startedAt, ms */
	private int position;
	/** uptime at which the clock last ran on, -1 while it stands */
	private long startedAt = -1;

	private final Runnable completion = new Runnable() {
		@Override
		public void run() {
			position = DURATION;
			startedAt = -1;
			if (onCompletion != null) {
				onCompletion.onCompletion(DmpPlayer.this);
			}
		}
	};

	public void setOnPreparedListener(OnPreparedListener l) {
		onPrepared = l;
	}

	public void setOnCompletionListener(OnCompletionListener l) {
		onCompletion = l;
	}

	public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
		onBuffering = l;
	}

	public void setOnErrorListener(OnErrorListener l) {
		onError = l;
	}

	/** no info events come from this stand-in */
	public void setOnInfoListener(OnInfoListener l) {
	}

	/** the stand-in shows no picture, so its size never changes */
	public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
	}

	public void setOnSeekListener(OnSeekListener l) {
		onSeek = l;
	}

	public void setDataSource(String url) {
		this.url = url;
	}

	public void setDisplay(SurfaceView view) {
	}

	public void prepare() {
		final String source = url;
		new Thread() {
			@Override
			public void run() {
				int status;
				try {
					long t0 = System.nanoTime();
					HttpURLConnection conn = (HttpURLConnection) new URL(source).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					status = conn.getResponseCode();
					if (status < 400) {
						InputStream in = conn.getInputStream();
						long bytes = 0;
						byte[] buf = new byte[8192];
						for (int n; bytes < 1 << 20 && (n = in.read(buf)) > 0;) {
							bytes += n;
						}
						in.close();
						downloadSpeed = (int) (bytes * 8 * 1000000000L / Math.max(1, System.nanoTime() - t0));
					}
					conn.disconnect();
				} catch (Exception e) {
					status = 0;
				}
				final int code = status;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (released) {
							return;
						}
						if (code == 0 || code >= 400) {
							if (onError != null) {
								onError.onError(DmpPlayer.this, 105, code, null);
							}
							return;
						}
						prepared = true;
						Object point = properties.get(HASetParam.HISTORY_PLAY_POINT);
						position = point == null ? 0 : Math.min((Integer) point, DURATION);
						if (onPrepared != null) {
							onPrepared.onPrepared(DmpPlayer.this);
						}
					}
				});
			}
		}.start();
	}

	public void start() {
		if (!prepared || startedAt >= 0) {
			return;
		}
		runClock();
		if (!started) {
			started = true;
			main.post(new Runnable() {
				@Override
				public void run() {
					if (onBuffering != null) {
						onBuffering.onBufferingUpdate(DmpPlayer.this, 100);
					}
					if (onPrepared != null) {
						onPrepared.onStartPlaying(DmpPlayer.this);
					}
				}
			});
		}
	}

	public void pause() {
		position = getCurrentPosition();
		startedAt = -1;
		main.removeCallbacks(completion);
	}

	/** the surface went away: the clock stands until resume */
	public void suspend() {
		pause();
	}

	public void resume(int mode) {
		start();
	}

	public void stop() {
		pause();
		prepared = false;
		started = false;
	}

	public void release() {
		stop();
		released = true;
		main.removeCallbacksAndMessages(null);
	}

	public void seekTo(int ms, int mode) {
		final boolean running = startedAt >= 0;
		pause();
		position = Math.max(0, Math.min(ms, DURATION));
		main.post(new Runnable() {
			@Override
			public void run() {
				if (onSeek != null) {
					onSeek.onSeekStart(DmpPlayer.this);
					onSeek.onSeekComplete(DmpPlayer.this);
				}
				if (onBuffering != null) {
					onBuffering.onBufferingUpdate(DmpPlayer.this, 100);
				}
			}
		});
		if (running) {
			runClock();
		}
	}

	public int getDuration() {
		return DURATION;
	}

	public int getCurrentPosition() {
		if (startedAt < 0) {
			return position;
		}
		return (int) Math.min(DURATION, position + SystemClock.uptimeMillis() - startedAt);
	}

	public Object getProperties(HAGetParam key) {
		switch (key) {
		case MEDIA_BITRATES:
			return BITRATES;
		case BUFFER_LENTH:
			return prepared ? 1000 : 0;
		case PLAY_BITRATE:
			Object max = properties.get(HASetParam.MAX_PLAYER_BITRATE);
			return max == null || (Integer) max == 0 ? BITRATES[BITRATES.length - 1] : max;
		case DOWNLOAD_SPEED:
			return downloadSpeed;
		case AUDIO_TRACK_INFO:
		case SUBTITLES_TRACK_INFO:
			return TRACKS;
		case PRESENT_AUDIO:
			Object audio = properties.get(HASetParam.SWITCH_AUDIO_TRACK);
			return audio == null ? TRACKS[0] : audio;
		default:
			Object subtitle = properties.get(HASetParam.SWITCH_SUBTITLES_TRACK);
			return subtitle == null ? "" : subtitle;
		}
	}

	public void setProperties(HASetParam key, Object value) {
		properties.put(key, value);
		if (key == HASetParam.SET_CC_ONOFF && Integer.valueOf(0).equals(value)) {
			properties.remove(HASetParam.SWITCH_SUBTITLES_TRACK);
		}
	}

	private void runClock() {
		startedAt = SystemClock.uptimeMillis();
		main.removeCallbacks(completion);
		main.postDelayed(completion, DURATION - position);
	}
}
