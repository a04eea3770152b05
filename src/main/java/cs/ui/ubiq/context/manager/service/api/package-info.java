/**
 * Sets OSGi package version 1.0.0 for the service API package.
 */
@Version("1.0.0")
package cs.ui.ubiq.context.manager.service.api;

import org.osgi.annotation.versioning.Version;
