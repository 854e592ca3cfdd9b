package com.dynatrace.android.agent;

import com.dynatrace.android.agent.conf.AgentMode;
import com.dynatrace.android.agent.conf.Configuration;
import com.dynatrace.android.agent.data.Session;
import com.dynatrace.android.agent.util.Utility;

import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class AgentUtil
{
	/**
	 * Creates a tag for a web request and records it as a segment.
	 * The tag comes from the newest action on the current thread, or from the auto action.
	 * If neither provides one, a tag for a new session is created.
	 * Returns null if capturing is off or web requests are not reported for the session.
	 */
	public static WebReqTag reportWebRequest() {
    	// Nothing is created or recorded when this check fails.
    	if (Core.k.h.get() == false) return null;

    	WebReqTag webReqTag = null;
    	ActionThreadLocal.a();
    	DTXActionImpl topDtxAction = null;
    	try {
    		// lastElement throws NoSuchElementException on an empty stack. The catch below turns
    		// that into topDtxAction staying null.
    		topDtxAction = ActionThreadLocal.a.get().lastElement();
    	} catch (NoSuchElementException e) {
    		// no action open on the current thread
    	}
    	if (topDtxAction == null) {
    		topDtxAction = DTXAutoAction.K;
    	}
    	Session session = null;
    	long parentActionId = 0;
    	int virtualActionId = 0;
		if (topDtxAction != null) {
    		parentActionId = topDtxAction.m;
    		session = topDtxAction.h;
    		virtualActionId = topDtxAction.i;
    		webReqTag = topDtxAction.p();
		}
		// Reached when no action exists or the action gave no tag. The new tag has parent id 0, so
		// its segment is filed per thread below.
		if (webReqTag == null) {
			session = Session.b(TimeLineProvider.d.a(), false);
			virtualActionId = AdkSettings.m.c;
			webReqTag = new WebReqTag(0L, virtualActionId, session);
			parentActionId = 0;
		}
		
		if (session.k.a(EventType.WEB_REQUEST)) {
			int x = 100;
			CustomSegment segment = new CustomSegment(webReqTag.toString(), x, EventType.PLACEHOLDER, parentActionId, session, virtualActionId, true);
		    // A parent id of 0 means no action owns the segment. It is then kept in the map keyed
		    // by the current thread id.
		    if (parentActionId == 0) {
		    	Configuration configuration = AdkSettings.m.g;
		    	// segments without a parent action are kept per thread, except in SaaS mode
		    	if (configuration == null || configuration.d != AgentMode.SAAS){
		    		ConcurrentHashMap<Long, Vector<CustomSegment>> hashmap = DTXActionImpl.v;
		    		Vector<CustomSegment> vector = hashmap.get(Thread.currentThread().getId());
		    		if (vector == null) {
		    			vector = new Vector<CustomSegment>();
		    			hashmap.put(Thread.currentThread().getId(), vector);
		    		}
		    		vector.add(segment);
		    	}
		    } else {
		    	topDtxAction.n(segment);
		    }
			if (Global.a) Utility.i( String.format("Added an event %s id=%d pid=%d", segment.k, segment.m, segment.d) );
			return webReqTag;
		}
    	// Null here means the session does not report web requests, and no segment is recorded.
    	return null;
    }
}
