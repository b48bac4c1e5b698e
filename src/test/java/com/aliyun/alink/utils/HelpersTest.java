/*
 * Checks under Robolectric that ITaoLoginBean.getAndroidId returns the secure ANDROID_ID setting,
 * and that ThreadTools.runOnMainThread runs tasks on the main thread. The shared record task
 * appends the thread it runs on to ran, and each threading test idles the main looper so that
 * queued tasks run before it counts them.
 */
package com.aliyun.alink.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import com.dorbeza.life.clean.ITaoLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	/**
	 * JUnit builds a new test instance for each test, so this list starts empty in every test.
	 */
	private final List<Thread> ran = new ArrayList<Thread>();

	private final Runnable record = new Runnable() {
		@Override
		public void run() {
			ran.add(Thread.currentThread());
		}
	};

	@Test
	public void getAndroidIdReadsTheSecureSetting() {
		Context context = RuntimeEnvironment.getApplication();
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertEquals("9774d56d682e549c", ITaoLoginBean.getAndroidId(context));
	}

	@Test
	public void runOnMainThreadRunsATaskFromAnotherThreadOnTheMainThread() throws Exception {
		Thread other = new Thread(new Runnable() {
			@Override
			public void run() {
				ThreadTools.runOnMainThread(record);
			}
		});
		other.start();
		other.join();
		// The other thread has already finished, and the task it posted runs here on the main
		// thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ran.size());
		assertSame(Looper.getMainLooper().getThread(), ran.get(0));
	}

	@Test
	public void nullTasksAreDroppedAndAFailingTaskDoesNotStopTheNext() {
		ThreadTools.runOnMainThread(null);
		// A null task leaves nothing queued on the main looper.
		assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
		ThreadTools.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("task fails");
			}
		});
		ThreadTools.runOnMainThread(record);
		// One idle runs both queued tasks, and ran ends with one entry, so the first task's
		// exception did not stop record from running.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ran.size());
	}
}
