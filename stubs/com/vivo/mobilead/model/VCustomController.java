/* Stand-in for the vivo ad SDK (an ad service), from this project's calls. */
package com.vivo.mobilead.model;

public interface VCustomController {
}
