/*
 * Binds NetRepository to the ApiService endpoint interface and hands it the given repository
 * client.
 */
package app.net;

import app.repository.NetRepository;

public class ApiClient extends NetRepository<ApiService> {
    public ApiClient(app.repository.ApiClient apiClient) {
        super(apiClient);
    }
}
