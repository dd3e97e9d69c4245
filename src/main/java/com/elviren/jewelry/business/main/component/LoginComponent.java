/*
 * Exposes one call that fills a LoginActivity's injected members.
 */
package com.elviren.jewelry.business.main.component;

import com.elviren.jewelry.business.main.LoginActivity;

public interface LoginComponent {
	void inject(LoginActivity activity);
}
