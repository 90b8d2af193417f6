/*
 * Replacement for the RankPlat SDK's storage save utility: the save data is
 * the file dir/file under the external storage directory.
 */
package com.rank_plat.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class SaveStorageUtil implements SaveDataUtil {

	private final String dir;
	private final String file;

	public SaveStorageUtil(String dir, String file) {
		this.dir = dir;
		this.file = file;
	}

	private File getFile() {
		return new File(new File(Environment.getExternalStorageDirectory(), dir), file);
	}

	@Override
	public String read() {
		File saveFile = getFile();
		if (!saveFile.exists()) {
			return null;
		}
		try {
			return new String(Files.readAllBytes(saveFile.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void write(String data) {
		File saveFile = getFile();
		saveFile.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(saveFile)) {
			out.write(data.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
