package com.dallera.electropad;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the album name from an mp3's ID3v1 tag: the last 128 bytes, starting with "TAG", hold
 * the album at bytes 63 to 92, padded with NULs or spaces.
 */
public class MainFileAlbum {

	/**
	 * Reads the stream through and closes it. Returns the album, or null when the stream ends
	 * without an ID3v1 tag.
	 */
	public String getMainFileAlbum(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			in.close();
		}
		byte[] data = out.toByteArray();
		if (data.length < 128) {
			return null;
		}
		byte[] tag = Arrays.copyOfRange(data, data.length - 128, data.length);
		if (tag[0] != 'T' || tag[1] != 'A' || tag[2] != 'G') {
			return null;
		}
		return new String(tag, 63, 30, StandardCharsets.ISO_8859_1).replace('\0', ' ').trim();
	}
}
