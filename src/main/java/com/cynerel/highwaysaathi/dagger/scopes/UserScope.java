/*
 * Dagger scope annotation; a binding marked with it gets one instance per component using it.
 */
package com.cynerel.highwaysaathi.dagger.scopes;

import javax.inject.Scope;

@Scope
public @interface UserScope {
}
