// Stand-in for Meta Audience Network (audience-network-sdk 6.x): Ad, what the listeners report on.
package com.facebook.ads;

public interface Ad {
}
