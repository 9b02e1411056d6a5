package com.lanbenex.app.api.ssfw.response;

/**
 * The answer that SsfwApiServer's call of that name parses; nothing reads its fields.
 */
public class YyfgsqResponse {
}
