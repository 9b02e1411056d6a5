package app.http.body;

import cn.hutool.core.io.IoUtil;
import cn.hutool.http.body.RequestBody;

import java.io.OutputStream;

/**
 * Body 写入工具
 */
public final class BodyWriter {
	/**
	 * 写入Body数据，完成后关闭输出流
	 *
	 * @param requestBody Body内容
	 * @param source      输出流
	 */
	public static void writeTo(RequestBody requestBody, OutputStream source) {
		// The stream is closed even when writing the body throws.
		try {
			requestBody.write(source);
		} finally {
			IoUtil.close(source);
		}
	}
}
