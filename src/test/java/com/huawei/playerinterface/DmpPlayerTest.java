package com.huawei.playerinterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.playerinterface.parameter.HASetParam;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DmpPlayerTest {
	private final List<String> events = new ArrayList<String>();

	@Test
	public void listenersComeInPlayerOrderAndADeadUrlIsAnError() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			boolean found = exchange.getRequestURI().getPath().equals("/media.ts");
			exchange.sendResponseHeaders(found ? 200 : 404, found ? 4 : -1);
			exchange.getResponseBody().write(found ? new byte[4] : new byte[0]);
			exchange.close();
		});
		server.start();
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		try {
			DmpPlayer player = play(base + "/media.ts");
			assertEquals(Arrays.asList("prepared", "buffering 100", "start playing"), events);
			assertEquals(20000, player.getCurrentPosition());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(player.getDuration() - 20000));
			assertEquals("completion", events.get(3));
			assertEquals(player.getDuration(), player.getCurrentPosition());

			events.clear();
			play(base + "/gone.ts");
			assertEquals(Arrays.asList("error 105 404"), events);
		} finally {
			server.stop(0);
		}
	}

	private DmpPlayer play(String url) throws InterruptedException {
		DmpPlayer player = MediaFactory.create(RuntimeEnvironment.getApplication(), 1, url);
		player.setOnPreparedListener(new DmpPlayer.OnPreparedListener() {
			public void onPrepared(DmpPlayer mp) {
				events.add("prepared");
				mp.start();
			}

			public void onStartPlaying(DmpPlayer mp) {
				events.add("start playing");
			}
		});
		player.setOnBufferingUpdateListener((mp, percent) -> events.add("buffering " + percent));
		player.setOnCompletionListener(mp -> events.add("completion"));
		player.setOnErrorListener((mp, what, extra, obj) -> events.add("error " + what + " " + extra));
		player.setDataSource(url);
		player.setProperties(HASetParam.HISTORY_PLAY_POINT, 20000);
		player.prepare();
		for (int i = 0; i < 500 && events.isEmpty(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		return player;
	}
}
