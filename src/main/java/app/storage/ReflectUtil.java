/*
 * Builds zipped crash-report bundles and caches crash keys in shared preferences. ReflectUtil owns
 * a working directory, an in-memory store of named values and file bytes (MemoryStore), and a
 * store that places files in that directory (FileStore). createBundle zips a header entry, then
 * optionally each non-empty directory file, then each in-memory file, and last the rendered values
 * text. Any file whose name matches a filter prefix goes through routeEntry, so a fresh cached
 * crash key is recorded as a value instead of being zipped. restoreBundle walks a zip's entry
 * names and saves the info text through StoreHelper.saveToPrefs, and StoreHelper.findFresh reads
 * those entries back, dropping any older than thirty days.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.crash.core.CrashContext;
import app.crash.core.sysinfo.LogFileHandler;
import app.crash.core.sysinfo.MemoryInfoCollector;
import app.util.SystemUtils;
import crashlog.storage.FileDeleter;

import static app.util.SystemUtils.close;
import static app.strings.StringDecoder.decode;

/**
 * CrashContext implementation
 */
public class ReflectUtil implements Parcelable, CrashContext {

	/**
	 * Path of the file the whole object is serialized to when parcelled; only this path travels in
	 * the Parcel.
	 */
	@NonNull
	public final File file;
	/**
	 * Both stores are inner classes, so each one reaches this instance's directory and maps.
	 */
	public final MemoryStore memoryStore;
	public final FileStore   fileStore;

	/**
	 * Directory of the files that will be added to extra files bundle
	 */
	public final File directory;

	/**
	 * File names mapped to their hashes, plus the crash digest
	 */
	@SuppressWarnings ("JavaDoc")
	public Map<String, String> keyValues = new HashMap<>();

	/**
	 * Throwable that fits this `CrashContext`. Only used to generate crash digest
	 */
	@Nullable
	public final Throwable error;

	/**
	 * File names filters. Keys are prefixes
	 */
	public Map<String, CrashStrategy> filters = new HashMap<>();


	/**
	 * The mkdirs result is ignored, so the directory can still be missing; createBundle copes
	 * because listFiles then returns null.
	 */
	public ReflectUtil(@NonNull File directory, @NonNull File file, @Nullable Throwable error) {
		this.file = file;
		memoryStore = new MemoryStore();
		fileStore = new FileStore();
		this.directory = directory;
		// Create directory if not exist
		if (!this.directory.exists()) {
			//noinspection ResultOfMethodCallIgnored
			this.directory.mkdirs();
		}
		this.error = error;
	}

	public File getDirectory() { return directory; }

	/**
	 * With addLogs false, no directory file is read, so the zip holds only the header entry,
	 * in-memory files and the info entry.
	 */
	public BytePair createBundle(Context context) throws IOException {
		return createBundle(context, false);
	}

	/**
	 * Entry order matters: header first, then directory files, then memory files, then the info
	 * text. The info text is rendered last so it includes every value that routing put along the
	 * way. The result pairs the zip bytes with the info bytes.
	 */
	public BytePair createBundle(Context context, boolean addLogs) throws IOException {
		ByteArrayOutputStream   bos = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bos);
		ZipEntry info        = new ZipEntry(decode(""));
		// The digest is null when error is null or has an empty stack trace; then the header gets
		// no comment and keyValues gets no digest.
		String   digest      = StoreHelper.fingerprint(error);

		if (digest != null) {
			info.setComment(decode("") + digest);
			keyValues.put(decode(""), digest);
		}

		// The header entry carries no data; the next putNextEntry closes it.
		zip.putNextEntry(info);

		boolean afterSend = false, sdcard = false;
		if (addLogs) {
			boolean previousData = false;

			// listFiles returns null when the directory is missing or unreadable, and the loop is
			// then skipped.
			File[] files = directory.listFiles();

			if (files!= null) {
				for (File file : files) {
					// Zero-length files are neither routed nor zipped, and they do not set either
					// flag.
					if (file.length() > 0) { // exclude empty
						final String baseName = file.getName();
						if (MemoryInfoCollector.isEmpty(baseName)) {
							sdcard = true;
						}

						if (LogFileHandler.isLogName(baseName)) {
							previousData = true;
						}

						// Record a cached crash key as a value, or zip the file
						Pair<String, String> pair = routeEntry(context, baseName, file, digest);

						// A non-null pair means a fresh cached entry was found for a filter
						// prefix, so the file is reduced to a value and left out of the zip.
						if (pair != null) {
							memoryStore.putValue(pair.first, pair.second);
						} else {
							ZipEntry entry  = new ZipEntry(entryName(baseName));
							zip.putNextEntry(entry);
							SystemUtils.copy(new FileInputStream(file), zip);
							zip.closeEntry();
						}
					}
				}
			}
			// afterSend stays false unless logs were requested and at least one non-empty file had
			// a log name.
			afterSend = previousData;
		}

		// The three flag values below are written only when this value was already stored.
		String value = memoryStore.getValue(decode(""));
		if (value != null) {
			memoryStore.putValue(decode(""),
								afterSend ? decode("") : decode(""));
			memoryStore.putValue(decode(""),
								sdcard ? decode("") : decode(""));
			if (value.contains(decode("")))
				memoryStore.putValue(decode(""), decode(""));
			else
				memoryStore.putValue(decode(""), decode(""));
		}
		// filesOf returns the live files map, not a copy, so later additions to the store show up
		// through filesBytes.
		Map<String, byte[]> filesBytes = MemoryStore.filesOf(memoryStore);
		// Routing writes only to values, never to files, so this iteration over the files map is
		// not disturbed.
		for (String fileName : filesBytes.keySet()) {
			byte[] bytes = filesBytes.get(fileName);
			if (bytes != null && bytes.length != 0) {
				// The raw bytes are passed here; strategies other than STACK read them as text and
				// use that text as the location key.
				Pair<String, String> pair = routeEntry(context, fileName, bytes, digest);
				if (pair != null) {
					memoryStore.putValue(pair.first, pair.second);
				} else {
					ZipEntry entry = new ZipEntry(entryName(fileName));
					zip.putNextEntry(entry);
					zip.write(bytes);
					zip.closeEntry();
				}
			}
		}
		MemoryStore.snapshotOf(memoryStore); // adds the rendered info file to the files map
		// filesBytes is the same map snapshot just wrote into, so this lookup sees the freshly
		// rendered text.
		byte[]   infoBytes = filesBytes.get(decode(""));
		ZipEntry finalInfo = new ZipEntry(entryName(decode("")));
		zip.putNextEntry(finalInfo);
		zip.write(infoBytes);
		zip.closeEntry();
		zip.flush();
		// close writes the zip's central directory, so toByteArray must come after it or the
		// archive would be incomplete.
		zip.close();

		byte[] zipBytes = bos.toByteArray();
		return new BytePair(zipBytes, infoBytes);
	}

	/**
	 * Nothing is extracted; entries are only matched by name to decide what to save in
	 * preferences. Any IOException, or an entry whose resolved path falls outside the files
	 * directory, stops the loop silently, and the remaining entries are skipped.
	 */
	public void restoreBundle(@NonNull Context context, byte[] bytes, @NonNull String infoSnapshot) {
		ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
		ZipInputStream       zip = new ZipInputStream(bis);
		String               parent = null;
		try {
			parent = context.getFilesDir().getCanonicalPath();
			// This is the digest createBundle stored, shared by every entry in the loop.
			String digestComment = keyValues.get(decode(""));
			ZipEntry ze;
			while ((ze = zip.getNextEntry()) != null) {

				File fileToBeExtracted = new File(parent, ze.getName());

				if (!fileToBeExtracted.getCanonicalPath().startsWith(parent)) {
					throw new SecurityException(decode("") +
												ze.getName());
				}

				String fileName = baseName(ze.getName());
				// This holds the text routeEntry recorded for this name when no cached key was
				// found, and is null otherwise.
				String value    = keyValues.get(fileName);

				// Every matching prefix triggers a save, not just the first, so overlapping
				// prefixes store the info text more than once.
				for (String prefix : filters.keySet()) {
					if (fileName.startsWith(prefix)) {
						CrashStrategy crashStrategy = filters.get(prefix);
						Log.v(decode(""),
							  decode("") +
															 crashStrategy +
							  decode("") + fileName);
						StoreHelper.saveToPrefs(context, prefix, digestComment, value, crashStrategy, infoSnapshot);
					}
				}
			}
		} catch (IOException | SecurityException e) {

		} finally {
			SystemUtils.close(zip);
			SystemUtils.close(bis);
		}
	}

	/**
	 * A failed delete is swallowed, so callers cannot tell whether the directory is gone.
	 */
	public void clearDirectory() {
		try {
			FileDeleter.delete(directory);
		} catch (IOException e) {
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public FileStorage getFileStore() {
		return fileStore;
	}

	@Override
	public CrashContext.MemoryStore getMemoryStore() {
		return memoryStore;
	}

	@Override
	public void setFilterStrategy(String prefix, CrashStrategy strategy) {
		if (strategy == null) {
			filters.remove(prefix);
		} else {
			filters.put(prefix, strategy);
		}
	}

	/**
	 * Parent directories are created first, then the object is written with Java serialization. An
	 * IOException is only logged, so the reading side then gets null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		String path = file.getAbsolutePath();
		dest.writeString(path);
		ObjectOutputStream oos = null;
		try {
			File fileToPersist = new File(path);
			fileToPersist.getParentFile().mkdirs();
			oos = new ObjectOutputStream(new FileOutputStream(fileToPersist));
			oos.writeObject(ReflectUtil.this);
		} catch (IOException e) {
			Log.e(decode(""),
				  decode(""), e);
		} finally {
			close(oos);
		}
	}

	/**
	 * The Parcel carries only a path; this rebuilds the object by deserializing the file at that
	 * path.
	 */
	public static final Parcelable.Creator<ReflectUtil> CREATOR = new Parcelable.Creator<ReflectUtil>() {
		@Override
		public ReflectUtil createFromParcel(Parcel source) {

			String path = source.readString();

			ObjectInputStream ois = null;
			ReflectUtil       context    = null;
			try {
				ois = new ObjectInputStream(new FileInputStream(path));
				context = (ReflectUtil) ois.readObject();
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				close(ois);
			}
			// The result is null when the file cannot be opened or read or its class is not found.
			return context;
		}

		@Override
		public ReflectUtil[] newArray(int size) {
			return new ReflectUtil[size];
		}
	};

	/**
	 * Store controller of both value key-pairs of name-value and file items
	 */
	@VisibleForTesting
	public class MemoryStore implements CrashContext.MemoryStore {

		/**
		 * Files are keyed by name. Values keep insertion order so toBytes writes them in the order
		 * they were put.
		 */
		public Map<String, byte[]> files = new HashMap<>();
		// Should keep orders
		public Map<String, String> values = new LinkedHashMap<>();

		public static Map<String, byte[]> filesOf(MemoryStore store) {
			return store.getFiles();
		}

		public static Map<String, byte[]> snapshotOf(MemoryStore store) {
			return store.snapshot();
		}

		@Override
		public void putFile(String fileName, File file) throws FileNotFoundException {
			putFile(fileName, new FileInputStream(file));
		}

		@Override
		public void putFile(String fileName, @NonNull InputStream is) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			SystemUtils.copy(is, baos);
			putFile(fileName, baos.toByteArray());
		}

		@Override
		public void putFile(String fileName, String fileBody) {
			byte[] bytes = fileBody.getBytes(Charset.forName(decode("")));
			putFile(fileName, bytes);
		}

		/**
		 * A null name is dropped. The replacements turn ',' into ';' and '=' into '-' in the name,
		 * and ',' into ';' in the value, so they cannot clash with the separators toBytes writes.
		 * Except for two exempt names, values are cut to 500 characters; an 800-character value
		 * keeps its first 500. A null value is stored as a default text.
		 */
		@Override
		public void putValue(String fileName, String value) {
			if (fileName == null) {
				return;
			}
			if (fileName.contains(decode(""))) {
				fileName = fileName.replace(',', ';');
			}
			if (fileName.contains(decode(""))) {
				fileName = fileName.replace('=', '-');
			}
			if (value != null && value.contains(decode(""))) {
				value = value.replace(',', ';');
			}

			if (!decode("").equals(fileName) &&
				!decode("").equals(fileName)) {
				if (value!=null && value.length() > 500) {
					value = value.substring(0, 500);
				}
			}

			if (value == null) {
				value = decode("");
			}
			values.put(fileName, value);
		}

		@Override
		public byte[] getFile(String fileName) {
			return files.get(fileName);
		}

		public String getValue(String fileName) {
			return values.get(fileName);
		}

		/**
		 * Holding the store's lock, this returns a copy of the files plus the rendered values. It
		 * also writes the rendered values into files itself, rendering twice, and that write is
		 * subject to putFile's size limit.
		 */
		public final Map<String, byte[]> snapshot() {
			synchronized (this) {
				Map<String, byte[]> ret = new HashMap<>(files);
				ret.put(decode(""), toBytes());
				putFile(decode(""), toBytes());
				return ret;
			}
		}

		public final Map<String, byte[]> getFiles() {
			return files;
		}

		/**
		 * Renders the stored values as text
		 *
		 * @return the encoded bytes of the rendered text
		 */
		@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
		public byte[] toBytes() {
			// The three values read first are written at the top, each in its own wrapper. Every
			// other value follows as name=content, and the date value goes last.
			StringBuilder builder = new StringBuilder(decode(""));

			String crashDigest = values.get(decode(""));
			if (crashDigest != null) {
				builder.append(decode(""))
					   .append(crashDigest)
					   .append(decode(""));
			}

			String crashLine = values.get(decode(""));
			if (crashLine != null) {
				builder.append(decode(""))
					   .append(crashLine)
					   .append(decode(""));
			}

			String deviceInfo = values.get(decode(""));
			if (deviceInfo != null) {
				builder.append(decode(""))
					   .append(deviceInfo)
					   .append(decode(""));
			}

			for (String fileName : values.keySet()) {
				String content = values.get(fileName);
				// Four names are skipped in the loop, so none of them is written a second time.
				if (fileName.equals(decode("")) ||
					fileName.equals(decode("")) ||
					fileName.equals(decode("")) ||
					fileName.equals(decode(""))) {
					continue;
				}
				builder.append(fileName)
					   .append('=')
					   .append(content);
				// One trailing newline from the content is dropped before the separator is added.
				if (builder.charAt(builder.length() - 1) == '\n') {
					builder.deleteCharAt(builder.length() - 1);
				}
				// The separator depends on the content length: 15 or more characters gets one
				// text, anything shorter gets the other.
				if (content != null && content.length() >= 15) {
					builder.append(decode(""));
				} else {
					builder.append(decode(""));
				}
			}

			String date = values.get(decode(""));
			if (date != null) {
				builder.append(decode(""))
					   .append(date)
					   .append("\n");
			}

			int length;
			// This strips trailing commas and newlines before the brace is added; "a=1,\n" becomes
			// "a=1" and then "a=1}".
			while (((length = builder.length() - 1) > 0 && builder.charAt(length) == ',') || (builder.charAt(length) == '\n')) {
				builder.deleteCharAt(length);
			}
			builder.append('}');
			String s = builder.toString();
			return s.getBytes(Charset.forName(decode("")));
		}

		@VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
		public void putFile(String fileName, byte[] bytes) {
			if (bytes == null) {
				return;
			}
			// The limit is 3,072,000 bytes; a 3,100,000-byte file is stored as a fixed replacement
			// text instead of its content, and null bytes are not stored at all.
			final int FILE_LIMIT = 3_000 * 1024;
			if (bytes.length > FILE_LIMIT) {
				bytes = decode("").getBytes(Charset.forName(decode("")));
			}
			files.put(fileName, bytes);
		}
	}

	/**
	 * FileStorage controller storing files in the context directory
	 */
	@SuppressWarnings ("ClassCanBeStatic")
	public class FileStore implements FileStorage {

		@Override
		public void putByCopy(@NonNull String fileName, @NonNull File file) throws IOException {
			SystemUtils.copy(file, putByFile(fileName));
		}

		@Override
		public File putByFile(@NonNull String fileName) {
			// The path always resolves inside the context directory; nothing is created until the
			// caller writes to it.
			return new File(directoryOf(ReflectUtil.this), fileName);
		}

		public FileOutputStream putByStream(@NonNull String fileName) throws FileNotFoundException {
			return new FileOutputStream(putByFile(fileName));
		}
	}

	/**
	 * Static helpers that turn strategies into preference keys and read or write cached entries.
	 */
	@VisibleForTesting
	public static class StoreHelper {

		/**
		 * Maximum age of a cached entry: 30 days
		 */
		public static long MAX_TIME_THRESHOLD = 30 * 24 * 3600 * 1000l;

		/**
		 * Each prefix gets its own preferences file, so filters with different prefixes never
		 * share keys.
		 */
		@SuppressWarnings ("JavaDoc")
		public static String prefsName(@NonNull String prefix) {
			return decode("") + prefix;
		}

		/**
		 * Parses the digits after the last '_' as seconds, dropping a four-character suffix when
		 * the name ends with it. Digits 1700000000 yield 1,700,000,000,000 ms. Text shorter than
		 * 15 characters or that cannot be parsed yields 0, which findFresh treats as stale.
		 */
		public static long parseTimestamp(String name) {
			long date = 0;
			if (name != null && name.length() >= 15) {
				try {
					Long mark = Long.parseLong(name.endsWith(decode("")) ?
												   name.substring(name.lastIndexOf('_') + 1, name.length() - 4)
												   : name.substring(name.lastIndexOf('_') + 1));
					date = mark * 1_000;
				} catch (NumberFormatException | IndexOutOfBoundsException e) {
				}
			}
			return date;
		}

		/**
		 * Resolves the crash keys from `strategy`, `digest` and `location`
		 * and stores `body` under them in the shared preferences
		 */
		@SuppressLint ("ApplySharedPref")
		public static void saveToPrefs(@NonNull Context context, @NonNull String prefix, @Nullable String digest, @Nullable String location,
									   @Nullable CrashStrategy strategy, @NonNull String body) {
			// REPORT keys on location, STACK on digest, and BOTH on digest+location only when both
			// are non-empty. ANY stores location as one key and digest as the other.
			String crashKey = null, safeKey = null;
			if (strategy == null) {
				return;
			}
			switch (strategy) {
				case REPORT:
					if (TextUtils.isEmpty(location)) {
						location = null;
					}
					crashKey = location;
					break;
				case STACK:
					if (TextUtils.isEmpty(digest)) {
						digest = null;
					}
					crashKey = digest;
					break;
				case BOTH:
					if (TextUtils.isEmpty(location) || TextUtils.isEmpty(digest)) {
						digest = null;
						location = null;
					} else {
						crashKey = digest + location;
					}
					break;
				case ANY:
					if (TextUtils.isEmpty(location)) {
						location = null;
					}
					if (!TextUtils.isEmpty(digest)) {
						safeKey = digest;
					}
					crashKey = location;
					break;
			}
			SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName(prefix), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// The whole preferences file is cleared when the stored app version code differs or
			// the format version is not 1, so entries from an older build are never matched.
			int prevVersion = sharedPreferences.getInt(decode(""), -1);
			int versionCode = SystemUtils.getVersionCode(context);
			if (prevVersion != versionCode) {
				editor.clear();
				editor.putInt(decode(""), versionCode);
			}
			int formatVersion = sharedPreferences.getInt(decode(""), 1);
			if (formatVersion != 1 /* Current format version*/) {
				editor.clear();
				editor.putInt(decode(""), 1);
			}
			if (crashKey != null)
				editor.putString(crashKey, body);
			if (safeKey != null)
				editor.putString(safeKey, body);
			// commit writes synchronously, so the entry is on disk before this method returns.
			editor.commit();
		}

		public static String lookup(Context context, String prefix, String digest, String location, CrashStrategy strategy) {
			return findFresh(context, prefix, digest, location, strategy);
		}

		/**
		 * @return existing content (fresh) or null
		 */
		@SuppressLint ("ApplySharedPref")
		public static String findFresh(@NonNull Context context, @NonNull String prefix, @Nullable String digest,
									   @Nullable String location, @Nullable CrashStrategy strategy) {
			// The keys are built as in saveToPrefs, except that ANY checks digest first and
			// location second, and BOTH concatenates without checking for empty parts.
			String crashKey = null, safeKey = null;
			if (strategy == null) {
				return null;
			}
			SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName(prefix), Context.MODE_PRIVATE);
			long minTime = System.currentTimeMillis() - MAX_TIME_THRESHOLD;
			switch (strategy) {
				case REPORT:
					crashKey = location;
					break;
				case STACK:
					crashKey = digest;
					break;
				case BOTH:
					crashKey = digest+ location;
					break;
				case ANY:
					crashKey = digest;
					safeKey = location;
					break;
			}
			// The first entry newer than thirty days wins. An older entry, including one whose
			// timestamp cannot be parsed, is removed immediately and the next key is tried.
			for (String key : new String[]{crashKey, safeKey}) {
				if (key != null) {
					String content = sharedPreferences.getString(key, null);
					if (content != null) {
						long time = parseTimestamp(content);
						if (time > minTime) {
							return content;
						} else {
							sharedPreferences.edit().remove(key).commit();
						}
					}
				}
			}
			return null;
		}

		@VisibleForTesting
		public static String readFileText(File file) {
			return SystemUtils.readText(file);
		}

		@VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
		public static String fingerprint(@Nullable Throwable error) {
			// The fingerprint hashes frames 0, 2 and 3 when they exist; a two-frame trace uses
			// only frame 0. It is null when error is null or has no frames.
			String digest = null;
			if (error != null) {
				StackTraceElement[] elements = error.getStackTrace();
				if (elements.length != 0) {
					StringBuilder builder = new StringBuilder(describeFrame(elements[0]));
					// Skip element[1]
					if (elements.length >= 3) {
						builder.append(describeFrame(elements[2]));
					}
					if (elements.length >= 4) {
						builder.append(describeFrame(elements[3]));
					}
					digest = SystemUtils.hash(builder.toString());
				}
			}
			return digest;
		}

		/**
		 * The text is the class and method name followed by one of three suffixes: one for native
		 * frames, one wrapping the file name, and one when no file name is known.
		 */
		public static String describeFrame(StackTraceElement element) {
			StringBuilder sbr = new StringBuilder()
			.append(element.getClassName());

			sbr.append(decode(""))
			.append(element.getMethodName());

			if (element.isNativeMethod()) {
				sbr.append(decode(""));
			} else if (element.getFileName()!=null) {
				sbr.append(decode(""))
				.append(element.getFileName())
				.append(decode(""));
			} else {
				sbr.append(decode(""));
			}
			return sbr.toString();
		}

		@VisibleForTesting
		public static String bytesToText(byte[] bytes) {
			return SystemUtils.toText(bytes);
		}
	}

	/**
	 * Looks up a cached crash key for a file matching one of the filters.
	 * <p>
	 * Crash keys patterns:
	 * Strategy#STACK: [digest] <br> Strategy#REPORT: [location] <br> Strategy#BOTH: [digest + location] <br> Strategy#ANY: two crash keys [digest], [location]
	 *
	 * @param fileName file name of the condition
	 * @param value    either a File or the file's bytes
	 * @return the value key and the cached crash key, or null if none is cached
	 */
	@SuppressWarnings ("JavaDoc")
	@Nullable
	@SuppressLint ("ApplySharedPref")
	public final Pair<String, String> routeEntry(Context context, String fileName, @NonNull Object value, String infoSnapshot) {
		// For STACK, infoSnapshot, which createBundle fills with the crash digest, is used alone
		// and the file is never read. Other strategies read the file text once and reuse it as the
		// location for every later prefix. safeKey ends up as the last matching prefix checked,
		// and the loop stops at the first hit. filters is a HashMap, so the order in which
		// overlapping prefixes are tried is not fixed.
		String crashKey = null, safeKey = null, hash = null;
		CrashStrategy strategy = null;
		for (String prefix : filters.keySet()) {
			if (fileName.startsWith(prefix)) {
				CrashStrategy prefixStrategy = filters.get(prefix);
				if (prefixStrategy != null) {
					if (prefixStrategy == CrashStrategy.STACK) {
						crashKey = StoreHelper.lookup(context, prefix, infoSnapshot, null, CrashStrategy.STACK);
					} else {// Hash is required sometimes
						if (hash == null) {
							if (value instanceof File) {
								hash = StoreHelper.readFileText((File) value);
							} else {
								hash = StoreHelper.bytesToText((byte[]) value);
							}
						}
						crashKey = StoreHelper.lookup(context, prefix, infoSnapshot, hash, prefixStrategy);
					}
					strategy = prefixStrategy;
				}
				safeKey = prefix;
				if (crashKey != null) {
					break;
				}
			}
		}
		// The pair's key is the decoded text followed by the matching prefix, and its value is the
		// cached entry that createBundle stores as a value.
		if (crashKey != null) {
			return Pair.create(decode("") + safeKey, crashKey);
		}
		// On a miss, the file text is kept under its name so restoreBundle can later pass it to
		// saveToPrefs as the location.
		if (strategy != null && hash != null) {
			keyValues.put(fileName, hash);
		}
		return null;
	}

	/**
	 * Returns the text after the last '/'. A name ending in '/' gives entryName(""), which is the
	 * entry prefix alone, and null stays null.
	 */
	public final String baseName(String name) {
		if (name==null)
			return null;
		try {
			int idx = name.lastIndexOf('/') + 1;
			if (idx == name.length())
				return entryName("");
			return name.substring(idx);
		} catch (IndexOutOfBoundsException e ) {
			return null;
		}
	}

	/**
	 * Builds a zip entry name from a base name
	 */
	public final String entryName(String name) {
		// The decoded prefix is put before every zip entry name; a null name stays null.
		return name==null ? null : decode("") +name ;
	}

	@SuppressWarnings ("JavaDoc")
	public static File directoryOf(ReflectUtil context) {
		return context.directory;
	}
}
