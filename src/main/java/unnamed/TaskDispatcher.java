/*
 * A Runnable that holds a kind code and up to three payload objects, and whose run method switches
 * on the kind to do one deferred job. Each case casts passed, argument and extra to the types it
 * expects, so a caller must pair each kind with matching objects or the casts throw. Several cases
 * forward to media, network, analytics, ad and messaging callbacks. Others run a blocking search
 * on the current thread and post results to a handler, release an audio track, schedule a
 * transport event, start emoji font loading, record local document writes, or fill a match details
 * screen. Only the first constructor sets sink, which kind 15 needs.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji2.text.EmojiCompat;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.ImmutableList;
import com.google.firebase.messaging.EnhancedIntentService;
import com.inmobi.media.B6;
import com.inmobi.media.C2;
import com.ironsource.Da;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.load.BaseAdLoader$assetDownloadListener$1;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.protos.Sdk;
import com.vungle.ads.internal.util.LogEntry;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher implements Runnable {
	public final int kind;
	public final Object passed;
	public final Object argument;
	public final Object extra;
	/**
	 * Set only by the kind-15 constructor; other kinds leave it null and never read it.
	 */
	public PayloadSink sink;

	public TaskDispatcher(TransportScheduler subject, EventContext argument, PayloadSink sink, EventRecord extra) {
		// This constructor always yields kind 15, the only case that uses sink.
		this.kind = 15;
		this.passed = subject;
		this.argument = argument;
		this.extra = extra;
		this.sink = sink;
	}

	public TaskDispatcher(Object subject, Object argument, Object extra, int kind) {
		this.kind = kind;
		this.passed = subject;
		this.argument = argument;
		this.extra = extra;
	}

	/**
	 * Same fields as the previous constructor with the String argument listed last; overload
	 * resolution picks it when the third parameter is statically a String.
	 */
	public TaskDispatcher(Object subject, Object extra, String argument, int kind) {
		this.kind = kind;
		this.passed = subject;
		this.extra = extra;
		this.argument = argument;
	}

	@Override
	public final void run() {
		// Kinds 0, 3, 7, 8, 9, 11 and 12 only cast the payloads and hand them to one static
		// method.
		switch (this.kind) {
			case 0: {
				AnalyticsClient.c((Sdk.SDKError.Reason)this.passed, (String)this.argument, (LogEntry)this.extra);
				return;
			}
			case 1: {
				SearchResultBuilder searcher = (SearchResultBuilder)this.passed;
				String base = (String)this.argument;
				String term = (String)this.extra;
				Handler mainHandler = searcher.handler;

				try {
					StringBuilder sb = new StringBuilder();
					sb.append(base);
					// The appended text is used as a format pattern, so the base URL itself must
					// contain no stray percent signs.
					sb.append(Strings.decode(""));
					// Locale.ENGLISH keeps the formatting independent of the device locale, and
					// the term is URI-encoded before insertion.
					String formattedUrl = String.format(
						Locale.ENGLISH,
						sb.toString(),
						Uri.encode(term)
					);
					// The fetch blocks this thread, so this kind must run off the main thread;
					// request headers come from parsing the searcher's source.
					String response = TaggedHolder.fetchUrl(formattedUrl, AppUtils.parseQueryParams(searcher.source)).trim();
					JSONObject responseObject = new JSONObject(response);
					ArrayList<HashMap<String, String>> resultList = new ArrayList<>();
					// Without the top-level object the result list stays empty, and an empty list
					// is still posted as a success.
					if (responseObject.has(Strings.decode(""))) {
						JSONObject data = responseObject.getJSONObject(Strings.decode(""));
						// Items from the two arrays are merged into one array, first array first,
						// so their order is kept in the result.
						JSONArray array = new JSONArray();
						if (data.has(Strings.decode(""))) {
							JSONArray type = data.getJSONArray(Strings.decode(""));

							for (int i = 0; i < type.length(); i++) {
								array.put(type.getJSONObject(i));
							}
						}

						if (data.has(Strings.decode(""))) {
							JSONArray items = data.getJSONArray(Strings.decode(""));

							for (int j = 0; j < items.length(); j++) {
								array.put(items.getJSONObject(j));
							}
						}

						// Each item becomes a map with three entries; the slug decides which
						// prefix and suffix wrap the id before it is joined to the base URL.
						for (int k = 0; k < array.length(); k++) {
							JSONObject item = array.getJSONObject(k);
							HashMap<String, String> map = new HashMap<>();
							String slug = item.optString(Strings.decode(""), "");
							String id = item.optString(Strings.decode(""), "");
							String vidId;
							if (slug.equalsIgnoreCase(Strings.decode(""))) {
								vidId = Strings.decode("") + id + Strings.decode("");
							} else {
								vidId = Strings.decode("") + id + Strings.decode("");
							}

							String uri = UrlBuilder.buildUrl(base, vidId);
							String mediaId = item.optString(Strings.decode(""), "");
							String thumb = UrlBuilder.buildUrl(base, mediaId);
							map.put(Strings.decode(""), item.optString(Strings.decode(""), ""));
							map.put(Strings.decode(""), uri + Strings.decode("") + thumb + Strings.decode("") + TemplateStrings.separator);
							map.put(Strings.decode(""), thumb);
							resultList.add(map);
						}
					}

					// Results are posted to the main handler only while a listener is set; the
					// check happens on this thread, before the post.
					if (searcher.listener != null) {
						mainHandler.post(new ResolveTask(18, searcher, resultList));
					}
				} catch (Exception err) {
					if (searcher.listener != null) {
						mainHandler.post(new SearchFailedTask(searcher, 1));
					}
				}
				return;
			}
			case 2: {
				SearchResultBuilder loader = (SearchResultBuilder)this.passed;
				String base = (String)this.argument;
				String term = (String)this.extra;
				Handler mainHandler = (Handler)loader.handler;

				try {
					StringBuilder sb = new StringBuilder();
					sb.append(base);
					sb.append(Strings.decode(""));
					// Unlike kind 1, the term is inserted without URI encoding.
					String formattedUrl = String.format(
						Locale.ENGLISH,
						sb.toString(),
						term
					);
					String response = TaggedHolder.fetchUrl(formattedUrl, AppUtils.parseQueryParams(loader.source)).trim();
					// The parsed document must be stored before collectPage, which builds the page
					// from loader.document.
					loader.document = DocumentParser.parse(response, "");
					ArrayList<HashMap<String, String>> result = loader.collectPage();
					if ((ResultListener)loader.listener != null) {
						mainHandler.post(new ResolveTask(18, loader, result));
					}
				} catch (Exception err) {
					if ((ResultListener)loader.listener != null) {
						mainHandler.post(new SearchFailedTask(loader, 1));
					}
				}
				return;
			}
			case 3: {
				AssetDownloader.a((com.vungle.ads.internal.downloader.DownloadRequest)this.passed, (AssetDownloader)this.argument, (AssetDownloadListener)this.extra);
				return;
			}
			case 4: {
				PendingCallback pending = (PendingCallback)this.passed;
				Object entry = this.argument;
				DeliveryResult result = (DeliveryResult)this.extra;
				// Cancellation is checked when the task runs, not when it was posted, so a
				// callback cancelled in between is dropped.
				if (!pending.cancelled) {
					pending.target.deliver(entry, result);
				}

				return;
			}
			case 5: {
				TypeSource typeSource = (TypeSource)this.passed;
				Format format = (Format)this.argument;
				DecoderReuseEvaluation evaluation = (DecoderReuseEvaluation)this.extra;
				RendererListener owner = (RendererListener)typeSource.owner;
				EventCollector runtime = ((PlayerListener)owner).player.collector;
				// One event time is taken and used for both the send and the event object, so the
				// two agree.
				EventTime token = runtime.currentEventTime();
				runtime.sendEvent(
					token,
					1009,
						new FormatChangedEvent(token, format, evaluation, 1)
				);
				return;
			}
			case 6: {
				AudioTrack track = (AudioTrack)this.passed;
				Handler handler = (Handler)this.argument;
				ReleaseCallback callback = (ReleaseCallback)this.extra;

				try {
					// Flush comes before release; the finally block runs even if either throws.
					track.flush();
					track.release();
				} finally {
					// Posting to a handler whose looper thread has died would not run, so the
					// callback is posted only while that thread is alive.
					if (handler.getLooper().getThread().isAlive()) {
						handler.post(new TrackReleasedTask(callback, 15));
					}

					// The shared release executor is shut down once the last pending release finishes
					synchronized (AudioTrackReleases.releaseLock) {
						// The counter and executor are read and changed under one lock; only the
						// release that brings the count to zero shuts the executor down and clears
						// the field.
						if (--AudioTrackReleases.pendingReleaseCount == 0) {
							ExecutorService executor = AudioTrackReleases.releaseExecutor;
							// getClass throws if the executor is null.
							executor.getClass();
							executor.shutdown();
							AudioTrackReleases.releaseExecutor = null;
						}
					}
				}
				return;
			}
			case 7: {
				// The static call takes extra before argument.
				B6.a((com.inmobi.media.yc)this.passed, (B6)this.extra, (String)this.argument);
				return;
			}
			case 8: {
				BaseAdLoader$assetDownloadListener$1.b((BaseAdLoader)this.passed, (DownloadRequest)this.argument, (AssetDownloadListener.DownloadError)this.extra);
				return;
			}
			case 9: {
				C2.a((C2)this.passed, (ViewGroup)this.argument, (com.inmobi.media.ag)this.extra);
				return;
			}
			case 10: {
				CategoryAdapter adapter = (CategoryAdapter)this.passed;
				HashMap selection = (HashMap)this.argument;
				// The selected position is read when the task runs, not when it was created.
				adapter.listener.onCategorySelected(adapter.selectedPosition, selection);
				return;
			}
			case 11: {
				Da.e((LevelPlayAdInfo)this.passed, (LevelPlayAdError)this.argument, (Da)this.extra);
				return;
			}
			case 12: {
				DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader)this.passed, (Placement)this.argument, (Response)this.extra);
				return;
			}
			case 13: {
				ScopeProvider scope = (ScopeProvider)this.passed;
				retrofit2.Callback listener = (retrofit2.Callback)this.argument;
				retrofit2.Response data = (retrofit2.Response)this.extra;
				TypeDelegate.ExecutorCall call = (TypeDelegate.ExecutorCall)scope.call;
				// A response that arrives after cancellation is reported as a failure with an
				// IOException instead of being delivered.
				if (!call.delegate.isCanceled()) {
					listener.onResponse(call, data);
				} else {
					listener.onFailure(call, new IOException("Canceled"));
				}
				return;
			}
			case 14: {
				ScopeProvider scope = (ScopeProvider)this.passed;
				retrofit2.Callback listener = (retrofit2.Callback)this.argument;
				Throwable error = (Throwable)this.extra;
				// Errors are passed through unchanged, with the call wrapper as the failed call.
				listener.onFailure((TypeDelegate.ExecutorCall)scope.call, error);
				return;
			}
			case 15: {
				TransportScheduler scheduler = (TransportScheduler)this.passed;
				EventContext request = (EventContext)this.argument;
				String backendName = request.name;
				EventRecord payload = (EventRecord)this.extra;
				scheduler.getClass();
				Logger logger = TransportScheduler.logger;

				try {
					// The backend is looked up by the request's name; a missing one is reported to
					// the sink as an IllegalArgumentException, and nothing is thrown.
					TransportBackend backend = scheduler.backends.get(backendName);
					if (backend == null) {
						String backendNotFoundMessage = "Transport backend '" + backendName + "' is not registered";
						logger.warning(backendNotFoundMessage);
						sink.onSchedule(new IllegalArgumentException(backendNotFoundMessage));
					} else {
						// The backend encodes the payload first, and only the encoded record is
						// scheduled.
						EventRecord processedEvent = backend.encode(payload);
						CriticalSectionGuard guard = scheduler.guard;
						// Scheduling runs inside the guard's critical section; success is reported
						// to the sink as null.
						ScheduleTask task = new ScheduleTask(scheduler, request, processedEvent, 1);
						((QueryPipeline)guard).runCriticalSection(task);
						sink.onSchedule(null);
					}
				}
				catch (Exception err)
				{
					logger.warning("Error scheduling event " + err.getMessage());
					// Any exception from encoding or scheduling is logged and passed to the sink.
					sink.onSchedule(err);
				}
				return;
			}
			case 16: {
				EffectsController controller = (EffectsController)this.passed;
				View view = (View)this.argument;
				AnimationInfo animationInfo = (AnimationInfo)this.extra;
				NullChecks.checkParameter(controller, "");
				NullChecks.checkParameter(animationInfo, "$animationInfo");
				// The view transition is ended before the animation info is marked complete.
				controller.container.endViewTransition(view);
				animationInfo.complete();
				return;
			}
			case 17: {
				// The pair holds the window index first and the media period id second; kinds 18
				// and default unpack it the same way.
				Pair holder = (Pair)this.passed;
				Object callbacks = this.argument;
				Exception error = (Exception)this.extra;
				((DrmSessionEventListener)callbacks).onDrmSessionManagerError((Integer)holder.first, (MediaSource.MediaPeriodId)holder.second, error);
				return;
			}
			case 18: {
				Pair holder = (Pair)this.passed;
				Object callbacks = this.argument;
				MediaLoadData payload = (MediaLoadData)this.extra;
				((MediaSourceEventListener)callbacks).onDownstreamFormatChanged((Integer)holder.first, (MediaSource.MediaPeriodId)holder.second, payload);
				return;
			}
			case 19: {
				InitTask task = (InitTask)this.passed;
				EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback)this.argument;
				ThreadPoolExecutor executor = (ThreadPoolExecutor)this.extra;

				// A Throwable anywhere below, including the thrown missing-provider error, reports
				// failure and shuts the executor down.
				try {
					ProviderResult entry =
							FontRequestLookup.lookup(task.context);
					// No provider is turned into an exception so the same catch path reports it.
					if (entry == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}

					// the config's public setter hands the executor to its loader under the loader's lock
					entry.setLoadingExecutor(executor);

					// On success the executor is left running and is also handed to the ready
					// callback.
					entry.loader.load(new ReadyCallback(callback, executor));
				} catch (Throwable err) {
					callback.onFailed(err);
					executor.shutdown();
				}

				return;
			}
			case 20: {
				EnhancedIntentService runner = (EnhancedIntentService)this.passed;
				Intent intent = (Intent)this.argument;
				TaskCompletionSource completion = (TaskCompletionSource)this.extra;
				try {
					runner.handleIntent(intent);
				} finally {
					// The completion source is set even when handleIntent throws, so waiters are
					// released; the exception still propagates out of run.
					completion.setResult(null);
				}

				return;
			}
			case 21: {
				LocalWriter writer = (LocalWriter)this.passed;
				List mutations = (List)this.argument;
				TaskCompletionSource completion = (TaskCompletionSource)this.extra;
				WriteContext context = (WriteContext)writer.writeContext;
				// Fails early if no callback is registered, before any write happens.
				context.requireCallback("writeMutations");
				LocalDocumentStore store = context.localStore;
				ReadTimestamp timestamp = new ReadTimestamp(new Date());
				// Keys go into a set, so several mutations on one document count once.
				HashSet keys = new HashSet<>();

				for (Mutation item : (List<Mutation>)mutations) {
					keys.add(item.key);
				}

				// All mutations are applied in one persistence transaction stamped with one local
				// write time.
				DocumentsResult batch = (DocumentsResult)store.persistence.runInTransaction("Locally write mutations", new CapturedTask(store, keys, mutations, timestamp));
				int batchId = batch.batchId;
				HashMap pending = context.pendingWrites;
				Map userWrites = (Map)pending.get(context.currentUser);

				// The per-user map is created on the first write for that user.
				if(userWrites == null) {
					userWrites = new HashMap<>();
					pending.put(context.currentUser, userWrites);
				}

				// The completion source is kept under the batch id for the current user.
				userWrites.put(batchId, completion);
				context.finish(batch.documents, null);
				// The write is reported through finish before the queue is flushed.
				context.queue.flush();
				return;
			}
			case 22: {
				ConfigDecoder receiver = (ConfigDecoder) this.passed;
				String value = (String) this.argument;
				// The decoder takes extra first and argument second.
				receiver.decodeAndApplyConfig((String) this.extra, value);
				return;
			}
			case 23: {
				// appmetrica 7.6.0's L0 is another class: the public plugin API reports the error with its message
				AppMetrica.getPluginExtension().reportError((PluginErrorDetails) this.extra, (String) this.argument);
				return;
			}
			case 24: {
				LineupFragment fragment = (LineupFragment) this.passed;
				String raw = (String) this.argument;
				Dialog spinner = (Dialog) this.extra;
				// execute blocks this thread; the result is stored before the UI update is posted,
				// so that update can read it.
				fragment.lineupJson = PageFetch.create(raw, null).execute();
				AppUtils.mainHandler.post(new UiUpdate(3, fragment, spinner));
				return;
			}
			case 25: {
				LocalDocumentStore backing = (LocalDocumentStore) this.passed;
				ListenRef ref = (ListenRef) this.argument;
				ResultCallback callback = (ResultCallback) this.extra;
				IdCounter ids = backing.targetIds;
				// Ids are handed out in steps of two: if next is 4, this target gets 4 and the
				// next one gets 6.
				int ourTarget = ids.next;
				ids.next = ourTarget + 2;
				ref.targetId = ourTarget;
				TargetData fetched = new TargetData(callback, ourTarget, backing.persistence.referenceDelegate().currentSequenceNumber(), ListenMode.LISTEN);
				ref.target = fetched;
				TargetStore stats = backing.targetCache;
				stats.track(fetched);
				int targetId = fetched.targetId;
				// The highest id and the last sequence number only ever grow; the metadata is
				// saved after the count is raised.
				if (targetId > stats.highestTargetId) {
					stats.highestTargetId = targetId;
				}

				long sequenceNumber = fetched.sequenceNumber;
				if (sequenceNumber > stats.lastSequenceNumber) {
					stats.lastSequenceNumber = sequenceNumber;
				}

				stats.targetCount++;
				stats.saveMetadata();
				return;
			}
			case 26: {
				MatchDetailsFragment cache = (MatchDetailsFragment) this.passed;
				String body = (String) this.argument;
				Map details = (Map) this.extra;
				// The dialog is dismissed even when the fragment is detached; a detached fragment
				// is otherwise left untouched.
				cache.progressDialog.dismiss();
				if (cache.getActivity() != null) {
					// The body is parsed into a static cache that the date fallback and the pager
					// check below read.
					MatchDetailsFragment.cachedDetails = AppUtils.toMap(body);
					// Show the detail card now that data is loaded
					((CardView) cache.binding.card).setVisibility(View.VISIBLE);
					a_fill: {
					}
					cache.titleView.setText(AppUtils.getStringOr(details, new PrefsStore(cache.requireContext()).getString(Strings.decode(""), ""), ""));
					cache.subtitleView.setText(AppUtils.getStringOr(details, new PrefsStore(cache.requireContext()).getString(Strings.decode(""), ""), ""));
					String kickoff = AppUtils.getStringOr(details, Strings.decode(""), Strings.decode(""));
					long parsedMillis;
					try {
						long kickoffMs = Long.parseLong(kickoff);
						parsedMillis = kickoffMs;
					} catch (Exception ex) {
						// A non-numeric kickoff becomes -1, which is treated as no time.
						parsedMillis = -1L;
					}

					cache.elapsedMs = parsedMillis;
					// No time parsed from the number; fall back to a date field
					if (!(parsedMillis > 0L)) {
						// If the date text cannot be parsed, elapsedMs keeps the value found
						// above, for example 0 or -1, and the time row is hidden.
						Map timeSource = AppUtils.toMap(MatchDetailsFragment.cachedDetails.get(Strings.decode("")));
						String pattern = Strings.decode("");
						String timeText = AppUtils.getStringOr(timeSource, Strings.decode(""), "");
						String language = Strings.decode("");
						Date pivot = null;

						try {
							Date parsed = new SimpleDateFormat(pattern, new Locale(language)).parse(timeText);
							if (parsed != null) {
								pivot = parsed;
							}
						} catch (Exception ex) {
						}

						if (pivot != null) {
							cache.elapsedMs = pivot.getTime();
						}
					}

					// A non-positive time hides the time row; otherwise the row is shown and the
					// date is formatted in English.
					if (cache.elapsedMs <= 0L) {
						((LinearLayout) cache.binding.timeRow).setVisibility(View.GONE);
					} else {
						((LinearLayout) cache.binding.timeRow).setVisibility(View.VISIBLE);
						TextView dateView = cache.dateView;
						String datePattern = Strings.decode("");
						// The time goes through text and back; if parsing fails, millis stays 0.
						String millisText = String.valueOf(cache.elapsedMs);
						String formatted = "";
						try {
							Calendar calendar = Calendar.getInstance();
							long millis = 0L;
							try {
								millis = Long.parseLong(millisText);
							} catch (Exception ex) {
							}
							calendar.setTimeInMillis(millis);
							formatted = new SimpleDateFormat(datePattern, Locale.ENGLISH).format(calendar.getTime());
						} catch (Throwable ex) {
						}
						dateView.setText(formatted);
						// Both progress bars run from 0 to 59.
						cache.minutesProgress.setProgressMax(59.0F);
						cache.secondsProgress.setProgressMax(59.0F);
						// The old ticker is removed before a new one is posted, so only one runs.
						cache.handler.removeCallbacks(cache.tick);
						cache.tick = new ProgressTicker(cache.handler, new CallbackDispatcher(cache, 21));
						cache.handler.post(cache.tick);
					}

					AppUtils.loadImage(cache.requireActivity(), AppUtils.getStringOr(details, Strings.decode(""), ""), cache.logo);
					AppUtils.loadImage(cache.requireActivity(), AppUtils.getStringOr(details, Strings.decode(""), ""), cache.background);
					cache.primaryView.setText(AppUtils.getStringOr(details, Strings.decode(""), ""));
					cache.secondaryView.setText(AppUtils.getStringOr(details, Strings.decode(""), ""));
					MatchDetailsFragment.tabItems = AppUtils.toList(AppUtils.getStringOr(details, Strings.decode(""), Strings.decode("")));
					String rating = AppUtils.getStringOr(details, Strings.decode(""), Strings.decode(""));
					TextView infoTarget = cache.infoView;
					String chosenInfo;
					// A rating equal to the decoded marker is replaced by a field of the first tab
					// item, or by empty text when there are none.
					if (!rating.equalsIgnoreCase(Strings.decode(""))) {
						chosenInfo = rating;
					} else {
						if (MatchDetailsFragment.tabItems != null && !MatchDetailsFragment.tabItems.isEmpty()) {
							chosenInfo = AppUtils.getStringOr((Map) MatchDetailsFragment.tabItems.get(0), Strings.decode(""), "");
						} else {
							chosenInfo = "";
						}
					}

					infoTarget.setText(chosenInfo);
					cache.ratingView.setText(AppUtils.getStringOr(details, new PrefsStore(cache.requireContext()).getString(Strings.decode(""), ""), ""));
					((CardView) cache.binding.card).setVisibility(View.VISIBLE);
					// The pager and tabs are set up only when the body and the parsed cache are
					// both non-empty.
					if (body != null && !body.isEmpty() && !MatchDetailsFragment.cachedDetails.isEmpty()) {
						((ViewPager2) cache.binding.pager).setAdapter(new LineupPagerAdapter(cache.requireActivity()));
						DetailsBinding binding = cache.binding;
						TabLayout tabs = (TabLayout) binding.tabs;
						ViewPager2 pager = (ViewPager2) binding.pager;
						TabMediator mediator = new TabMediator(tabs, pager, new TabConfigurator(12));
						if (mediator.attached) {
							throw new IllegalStateException("TabLayoutMediator is already attached");
						}
						// The adapter was set just above, so this check passes here; attached is
						// checked first so a mediator is never attached twice.
						if ((mediator.adapter = pager.getAdapter()) == null) {
							throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
						}
						// After it is marked attached, page swipes move the tabs, tab taps move
						// the pager, and adapter changes rebuild the tabs.
						mediator.attached = true;
						pager.registerOnPageChangeCallback(new PageChangeCallback(tabs));
						tabs.addOnTabSelectedListener(new TabSelectListener(pager, 4));
						AdapterObserver observer = new AdapterObserver(mediator, 1);
						mediator.adapter.registerAdapterDataObserver(observer);
						mediator.populateTabs();
						// The tab strip is moved to the pager's current page without animation
						// offset.
						tabs.setScrollPosition(pager.getCurrentItem(), 0.0F, true, true);
					}
				}

				return;
			}
			case 27: {
				MediaPeriodQueue queue = (MediaPeriodQueue)this.passed;
				ImmutableList.Builder builder = (ImmutableList.Builder)this.argument;
				MediaSource.MediaPeriodId selected = (MediaSource.MediaPeriodId)this.extra;
				AnalyticsCollector analyticsCollector = queue.analyticsCollector;
				// The list is built when the task runs, so it holds whatever the builder had
				// collected by then.
				ImmutableList items = builder.build();
				// media3 keeps the collector's queue tracker private: its public API takes the queue and the period being read
				analyticsCollector.updateMediaPeriodQueueInfo(items, selected);
				return;
			}
			case 28: {
				MediaPeriodQueue queue = (MediaPeriodQueue)this.passed;
				ImmutableList.Builder builder = (ImmutableList.Builder)this.argument;
				MediaSource.MediaPeriodId selected = (MediaSource.MediaPeriodId)this.extra;
				AnalyticsCollector analyticsCollector = queue.analyticsCollector;
				ImmutableList items = builder.build();
				// Same work as kind 27.
				analyticsCollector.updateMediaPeriodQueueInfo(items, selected);
				return;
			}
			default: {
				// Every kind not matched above, including unknown ones, reaches this branch and is
				// treated as an upstream-discarded event.
				Pair action = (Pair)this.passed;
				Object listener = this.argument;
				MediaLoadData data = (MediaLoadData)this.extra;
				((MediaSourceEventListener)listener).onUpstreamDiscarded((Integer)action.first, (MediaSource.MediaPeriodId)action.second, data);
				return;
			}
		}
	}
}
