/*
 * Checks the ID3v1 album reader on the bundled default track and on two streams without a tag.
 */
package com.dallera.electropad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainFileAlbumTest {

	@Test
	public void readsTheAlbumOfTheDefaultTrackAndNullWithoutATag() throws Exception {
		assertEquals("Electro Pad Demo", new MainFileAlbum().getMainFileAlbum(RuntimeEnvironment.getApplication()
				.getResources().openRawResourceFd(R.raw.music_play_default).createInputStream()));

		// 1000 filler bytes: long enough, but the last 128 do not begin with TAG.
		byte[] mp3 = new byte[1000];
		Arrays.fill(mp3, (byte) 0x55);
		assertNull(new MainFileAlbum().getMainFileAlbum(new ByteArrayInputStream(mp3)));
		// The marker alone is under 128 bytes, so it is rejected before the marker is checked.
		assertNull(new MainFileAlbum().getMainFileAlbum(new ByteArrayInputStream("TAG".getBytes())));
	}
}
