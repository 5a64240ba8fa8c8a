/*
 * Shows a grid of thirty channels and opens a player for the one tapped. onCreate first loads a
 * banner and an interstitial ad. It then builds each Channel from a drawable logo plus a name and
 * stream URL fetched from StringTable by index, adds them to the list that ChannelAdapter renders,
 * and installs a click listener. A tap shows a toast, advances a static counter that shows the
 * interstitial on every third tap, and starts VideoStreamingActivity with the channel's URL as an
 * intent extra. The banner follows the activity lifecycle, and the options menu offers rating the
 * app or reading a disclaimer.
 */
package com.cv.sawan.bengaltv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import encoded.strings.table.StringTable;

public class MainActivity extends AppCompatActivity {

    GridView gridView;
    /**
     * Insertion order in onCreate fixes each channel's grid position; ChannelAdapter keeps this
     * same list reference, so getView reads these entries by position.
     */
    ArrayList<Channel> channels = new ArrayList<>();
    ChannelAdapter adapter;

    /**
     * Created once in loadAds and reloaded after each close, so showInterstitial can be called on
     * every third tap without building a new ad object.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Static, so the tap count is shared by every MainActivity instance and carries over when the
     * activity is recreated within the same process; it is only reset near the int limit.
     */
    public static int clickCount = 0;
    String pendingUrl = null;

    /**
     * Starts the player screen for one URL. It prints the URL to standard output behind a prefix,
     * then stores it as an extra under the key at StringTable index 65, which
     * VideoStreamingActivity reads with the same index, so both sides must keep using that index.
     */
    private void launchVideo(String url){
        System.out.println(StringTable.decode(64) + url);
        Intent videoStreaming = new Intent(MainActivity.this, VideoStreamingActivity.class);
        videoStreaming.putExtra(StringTable.decode(65), url);
        startActivity(videoStreaming);
    }

    /**
     * Must run before the grid can be tapped, since showInterstitial dereferences interstitialAd
     * without a null check; onCreate calls it right after setContentView so findViewById can
     * locate the banner.
     */
    private void loadAds() {
        // Look up the AdView as a resource and load a request.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Prepare an interstitial ad load
        interstitialAd = new InterstitialAd(this);
        // The ad unit id comes from StringTable index 61 and has to be set before loadAd is called
        // on the interstitial.
        interstitialAd.setAdUnitId(StringTable.decode(61));

        // Begin loading your interstitial.
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

        // Reloading on every close keeps one InterstitialAd instance in use; after a shown ad is
        // dismissed, the next third tap finds a fresh ad if that load has finished, otherwise it
        // only produces a log line.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Builds a themed dialog from string resources; the positive button, labelled from StringTable
     * index 66, has no listener, so pressing it just dismisses the dialog.
     */
    private void showDisclaimer(){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.MyAlertDialogStyle);
        builder.setTitle(getResources().getString(R.string.dialog_disclaimer_title));
        builder.setMessage(getResources().getString(R.string.dialog_disclaimer_text));
        builder.setPositiveButton(StringTable.decode(66), null);
        AlertDialog dialog = builder.create();
        dialog.show();
        // The message TextView is looked up only after show(), since the dialog's content views
        // are set up when it is shown; its text is then set to 14 sp.
        TextView textView = (TextView) dialog.findViewById(android.R.id.message);
        textView.setTextSize(14);
    }

    /**
     * Tries a first view intent built from StringTable indices 67 and 68 plus this app's package
     * name. If no installed activity can handle it, startActivity throws
     * ActivityNotFoundException, and a second intent from indices 69 and 70, also ending in the
     * package name, is started instead.
     */
    private void rateApp() {
        try {
            Intent rateIntent = new Intent(StringTable.decode(67), Uri.parse(StringTable.decode(68)
                    + getPackageName()));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(StringTable.decode(69),
                    Uri.parse(StringTable.decode(70)
                            + getPackageName()));
            startActivity(rateIntent);
        }
    }


    /**
     * Shows the interstitial only when its load has completed; otherwise the tap goes on to the
     * player with no ad, and clickCount is not rolled back, so the next attempt comes three taps
     * later.
     */
    public void showInterstitial() {
        // Show the ad if it's ready. Otherwise log it.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d(StringTable.decode(62), StringTable.decode(63));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // setContentView; doing it afterwards throws at runtime.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        loadAds();

        //ZEE 24 Ghanta
        Bitmap zee24GhantaLogo = BitmapFactory.decodeResource(getResources(), R.drawable.zee_24_ghanta);
        // Each channel takes its name from an odd StringTable index and its stream URL from the
        // next even one, so indices 1 to 60 cover thirty channels; the object is final so the
        // click listener below can capture it.
        final Channel zee24Ghanta = new Channel(zee24GhantaLogo, StringTable.decode(1), StringTable.decode(2));
        // Add order sets grid position: this entry is position 0, and every later add takes the
        // next position used by the switch in the click listener.
        channels.add(zee24Ghanta);

        //News 18 Bangla
        Bitmap news18BanglaLogo = BitmapFactory.decodeResource(getResources(), R.drawable.news_18_bangla);
        final Channel news18Bangla = new Channel(news18BanglaLogo, StringTable.decode(3), StringTable.decode(4));
        channels.add(news18Bangla);

        //Zee Bangla
        Bitmap zeeBanglaLogo = BitmapFactory.decodeResource(getResources(), R.drawable.zee_bangla);
        final Channel zeeBangla = new Channel(zeeBanglaLogo, StringTable.decode(5), StringTable.decode(6));
        channels.add(zeeBangla);

        //ABP News
        Bitmap abpNewsLogo = BitmapFactory.decodeResource(getResources(), R.drawable.abp_news);
        final Channel abpNews = new Channel(abpNewsLogo, StringTable.decode(7), StringTable.decode(8));
        channels.add(abpNews);

        //ATN News
        Bitmap atnNewsLogo = BitmapFactory.decodeResource(getResources(), R.drawable.atn_news);
        final Channel atnNews = new Channel(atnNewsLogo, StringTable.decode(9), StringTable.decode(10));
        channels.add(atnNews);

        //DD Bangla
        Bitmap ddBanglaLogo = BitmapFactory.decodeResource(getResources(), R.drawable.dd_bangla);
        // This channel lands at position 5, which is also what the switch's default case plays.
        final Channel ddBangla = new Channel(ddBanglaLogo, StringTable.decode(11), StringTable.decode(12));
        channels.add(ddBangla);

        //DD News
        Bitmap ddNewsLogo = BitmapFactory.decodeResource(getResources(), R.drawable.dd_news);
        final Channel ddNews = new Channel(ddNewsLogo, StringTable.decode(13), StringTable.decode(14));
        channels.add(ddNews);

        //AndFlix
        Bitmap andFlixLogo = BitmapFactory.decodeResource(getResources(), R.drawable.and_flix);
        final Channel andFlix = new Channel(andFlixLogo, StringTable.decode(15), StringTable.decode(16));
        channels.add(andFlix);

        //TV Asia HD
        Bitmap tvAsiaHdLogo = BitmapFactory.decodeResource(getResources(), R.drawable.tv_asia_hd);
        final Channel tvAsiaHd = new Channel(tvAsiaHdLogo, StringTable.decode(17), StringTable.decode(18));
        channels.add(tvAsiaHd);

        //& Pictures
        Bitmap andPicturesLogo = BitmapFactory.decodeResource(getResources(), R.drawable.and_pictures);
        final Channel andPictures = new Channel(andPicturesLogo, StringTable.decode(19), StringTable.decode(20));
        channels.add(andPictures);

        //B4U Music
        Bitmap b4uMusicLogo = BitmapFactory.decodeResource(getResources(), R.drawable.b4u_music);
        final Channel b4uMusic = new Channel(b4uMusicLogo, StringTable.decode(21), StringTable.decode(22));
        channels.add(b4uMusic);

        //BBC World News
        Bitmap bbcWorldNewsLogo = BitmapFactory.decodeResource(getResources(), R.drawable.bbc_world_news);
        final Channel bbcWorldNews = new Channel(bbcWorldNewsLogo, StringTable.decode(23), StringTable.decode(24));
        channels.add(bbcWorldNews);

        //Dd Sports
        Bitmap ddSportsLogo = BitmapFactory.decodeResource(getResources(), R.drawable.dd_sports);
        final Channel ddSports = new Channel(ddSportsLogo, StringTable.decode(25), StringTable.decode(26));
        channels.add(ddSports);

        //Living Foodz
        Bitmap livingFoodzLogo = BitmapFactory.decodeResource(getResources(), R.drawable.living_foodz);
        final Channel livingFoodz = new Channel(livingFoodzLogo, StringTable.decode(27), StringTable.decode(28));
        channels.add(livingFoodz);

        //Star Plus
        Bitmap starPlusLogo = BitmapFactory.decodeResource(getResources(), R.drawable.star_plus);
        final Channel starPlus = new Channel(starPlusLogo, StringTable.decode(29), StringTable.decode(30));
        channels.add(starPlus);

        //NDTV
        Bitmap ndtvLogo = BitmapFactory.decodeResource(getResources(), R.drawable.ndtv);
        final Channel ndtv = new Channel(ndtvLogo, StringTable.decode(31), StringTable.decode(32));
        channels.add(ndtv);

        //POGO
        Bitmap pogoLogo = BitmapFactory.decodeResource(getResources(), R.drawable.pogo);
        final Channel pogo = new Channel(pogoLogo, StringTable.decode(33), StringTable.decode(34));
        channels.add(pogo);

        //Zee Cinema
        Bitmap zeeCinemaLogo = BitmapFactory.decodeResource(getResources(), R.drawable.zee_cinema);
        final Channel zeeCinema = new Channel(zeeCinemaLogo, StringTable.decode(35), StringTable.decode(36));
        channels.add(zeeCinema);

        //Zee etc
        Bitmap zeeEtcLogo = BitmapFactory.decodeResource(getResources(), R.drawable.zee_etc);
        final Channel zeeEtc = new Channel(zeeEtcLogo, StringTable.decode(37), StringTable.decode(38));
        channels.add(zeeEtc);

        //Maha Movies
        Bitmap mahaMoviesLogo = BitmapFactory.decodeResource(getResources(), R.drawable.maha_movies);
        final Channel mahaMovies = new Channel(mahaMoviesLogo, StringTable.decode(39), StringTable.decode(40));
        channels.add(mahaMovies);

        //Cine Movies
        Bitmap cineMoviesLogo = BitmapFactory.decodeResource(getResources(), R.drawable.cine_movies);
        final Channel cineMovies = new Channel(cineMoviesLogo, StringTable.decode(41), StringTable.decode(42));
        channels.add(cineMovies);

        //ZeeTv
        Bitmap zeeTvLogo = BitmapFactory.decodeResource(getResources(), R.drawable.zee_tv);
        final Channel zeeTv = new Channel(zeeTvLogo, StringTable.decode(43), StringTable.decode(44));
        channels.add(zeeTv);

        //Movie House
        Bitmap movieHouseLogo = BitmapFactory.decodeResource(getResources(), R.drawable.movie_house);
        final Channel movieHouse = new Channel(movieHouseLogo, StringTable.decode(45), StringTable.decode(46));
        channels.add(movieHouse);

        //Star Utsav
        Bitmap starUtsavLogo = BitmapFactory.decodeResource(getResources(), R.drawable.star_utsav);
        final Channel starUtsav = new Channel(starUtsavLogo, StringTable.decode(47), StringTable.decode(48));
        channels.add(starUtsav);

        //Music India
        Bitmap musicIndiaLogo = BitmapFactory.decodeResource(getResources(), R.drawable.music_india);
        final Channel musicIndia = new Channel(musicIndiaLogo, StringTable.decode(49), StringTable.decode(50));
        channels.add(musicIndia);

        //B4UMovies
        Bitmap b4uMoviesLogo = BitmapFactory.decodeResource(getResources(), R.drawable.b4u_movies);
        final Channel b4uMovies = new Channel(b4uMoviesLogo, StringTable.decode(51), StringTable.decode(52));
        channels.add(b4uMovies);

        //Jewellery Maker
        Bitmap jewelleryMakerLogo = BitmapFactory.decodeResource(getResources(), R.drawable.jewellery_maker);
        final Channel jewelleryMaker = new Channel(jewelleryMakerLogo, StringTable.decode(53), StringTable.decode(54));
        channels.add(jewelleryMaker);

        //Red Bull TV
        Bitmap redBullTvLogo = BitmapFactory.decodeResource(getResources(), R.drawable.red_bull_tv);
        final Channel redBullTv = new Channel(redBullTvLogo, StringTable.decode(55), StringTable.decode(56));
        channels.add(redBullTv);

        //Real Madrid TV
        Bitmap realMadridTvLogo = BitmapFactory.decodeResource(getResources(), R.drawable.real_madrid_tv);
        final Channel realMadridTv = new Channel(realMadridTvLogo, StringTable.decode(57), StringTable.decode(58));
        channels.add(realMadridTv);

        //Nandan TV
        Bitmap nandanTvLogo = BitmapFactory.decodeResource(getResources(), R.drawable.nandan_tv);
        final Channel nandanTv = new Channel(nandanTvLogo, StringTable.decode(59), StringTable.decode(60));
        channels.add(nandanTv);


        gridView = findViewById(R.id.gvGridView1);
        // ChannelAdapter inflates rows through an Activity cast of its context, so it must receive
        // this activity rather than an application context; row_grid must contain item_text and
        // item_image.
        adapter = new ChannelAdapter(this, R.layout.row_grid, channels);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toast text is the prefix at StringTable index 0 followed by the tapped channel's
                // name, read from the list by grid position.
                Toast.makeText(MainActivity.this, StringTable.decode(0) + channels.get(position).getName(), Toast.LENGTH_LONG).show();

                /**
                 * Increase the clickCount everytime click happens
                 * Show the ad on every 3rd click
                 * and put clickCount = 0 again wherever it crosses
                 * the max size! Max would be when 2147483547 is reached.
                 */
                clickCount += 1;
                // Worked example: taps 1 and 2 show nothing, and tap 3 gives 3 % 3 == 0 and shows
                // an ad, as do taps 6, 9 and so on. When a multiple of 3 reaches maxCount or
                // beyond, the counter is set to 0 and the ad still shows, so the next ad comes
                // three taps later, with the count at 3 again.
                if (clickCount % 3 == 0) {
                    int maxCount = Integer.MAX_VALUE - 100;
                    if (clickCount < maxCount) {
                        showInterstitial();
                    } else {
                        clickCount = 0;
                        showInterstitial();
                    }
                }

                // Maps each grid position to the channel captured above; because add order
                // matches, case n plays the same URL as channels.get(n) for n from 0 to 29.
                switch (position) {
                    case 0:
                        launchVideo(zee24Ghanta.getStreamUrl());
                        break;
                    case 1:
                        launchVideo(news18Bangla.getStreamUrl());
                        break;
                    case 2:
                        launchVideo(zeeBangla.getStreamUrl());
                        break;
                    case 3:
                        launchVideo(abpNews.getStreamUrl());
                        break;
                    case 4:
                        launchVideo(atnNews.getStreamUrl());
                        break;
                    case 5:
                        launchVideo(ddBangla.getStreamUrl());
                        break;
                    case 6:
                        launchVideo(ddNews.getStreamUrl());
                        break;
                    case 7:
                        launchVideo(andFlix.getStreamUrl());
                        break;
                    case 8:
                        launchVideo(tvAsiaHd.getStreamUrl());
                        break;
                    case 9:
                        launchVideo(andPictures.getStreamUrl());
                        break;
                    case 10:
                        launchVideo(b4uMusic.getStreamUrl());
                        break;
                    case 11:
                        launchVideo(bbcWorldNews.getStreamUrl());
                        break;
                    case 12:
                        launchVideo(ddSports.getStreamUrl());
                        break;
                    case 13:
                        launchVideo(livingFoodz.getStreamUrl());
                        break;
                    case 14:
                        launchVideo(starPlus.getStreamUrl());
                        break;
                    case 15:
                        launchVideo(ndtv.getStreamUrl());
                        break;
                    case 16:
                        launchVideo(pogo.getStreamUrl());
                        break;
                    case 17:
                        launchVideo(zeeCinema.getStreamUrl());
                        break;
                    case 18:
                        launchVideo(zeeEtc.getStreamUrl());
                        break;
                    case 19:
                        launchVideo(mahaMovies.getStreamUrl());
                        break;
                    case 20:
                        launchVideo(cineMovies.getStreamUrl());
                        break;
                    case 21:
                        launchVideo(zeeTv.getStreamUrl());
                        break;
                    case 22:
                        launchVideo(movieHouse.getStreamUrl());
                        break;
                    case 23:
                        launchVideo(starUtsav.getStreamUrl());
                        break;
                    case 24:
                        launchVideo(musicIndia.getStreamUrl());
                        break;
                    case 25:
                        launchVideo(b4uMovies.getStreamUrl());
                        break;
                    case 26:
                        launchVideo(jewelleryMaker.getStreamUrl());
                        break;
                    case 27:
                        launchVideo(redBullTv.getStreamUrl());
                        break;
                    case 28:
                        launchVideo(realMadridTv.getStreamUrl());
                        break;
                    case 29:
                        launchVideo(nandanTv.getStreamUrl());
                        break;
                    // Only a position outside 0 to 29 reaches here, and it plays the position 5
                    // channel.
                    default:
                        launchVideo(ddBangla.getStreamUrl());
                        break;
                }

            }
        });
    }

    /**
     * Returning true makes the options menu, with its rate and disclaimer items, appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // adView is assigned in loadAds, so it is null only if the activity is destroyed before
        // onCreate gets that far; the banner is destroyed before the superclass teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.rate_item:
                rateApp();
                break;
            case R.id.disclaimer_item:
                showDisclaimer();
                break;
            default:
                // Items other than rate and disclaimer go to the superclass, which returns its own
                // result; handled items fall through to return true.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPause() {
        // The banner pauses before the superclass pause and, in onResume, resumes after the
        // superclass resume, mirroring the activity state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
