/*
 * Base Activity for a game drawn with OpenGL ES. It owns a GLSurfaceView, acts as its renderer and
 * touch listener, and passes each frame, key and touch to the scene manager first and then to
 * hooks a subclass can override. onCreate calls init() and builds the view; the first
 * onSurfaceCreated creates the text and audio managers, calls main() and shows the logo scene, and
 * later surfaces call againLoad() instead. Each frame updates, renders, then sleeps to hold a
 * target frame rate. Touches are scaled from screen pixels into a fixed buffer size set in
 * onSurfaceChanged and kept in ten slots indexed by pointer id.
 */
package com.t3.t3opengl;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.ObneVex.AdunionIns;
import com.t3.ControlAction;
import com.t3.t3window.AndroidDialog;
import com.t3.t3window.Loading;
import com.t3.t3window.Logo;
import com.t3.t3window.SceneMgr;

import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 游戏的主对象
 * 
 */
public abstract class MainGame extends Activity
implements GLSurfaceView.Renderer, View.OnTouchListener {
    
    /**
     * Screen size in pixels, set in onSurfaceChanged.
     */
    public static float d_scrnWidth;
    
    public static float d_scrnHeight;
    
    public static MainGame d_activity;
    
    /**
     * Screen pixels per buffer unit, e.g. a 960 pixel wide screen over a 480 wide buffer gives 2.
     */
    public static float d_WidthScale, d_HeightScale;
    
    GLSurfaceView glView;
    
    SceneMgr d_sceneManager;
    
    // 监听参数
    float d_WidthTouchScale, d_HeightTouchScale;
    
    /**
     * One slot per pointer id; this class uses state 0 for pressed, 1 for moving and 3 for
     * released.
     */
    TouchInfo[] uiTouchInfo;
    
    boolean showTouch;
    
    /**
     * Drawing and touch coordinates are in these units; 800 by 480 holds until setSize changes it.
     */
    public static float d_bufWidth = 800, d_bufHeight = 480;
    
    /**
     * A dialog's position in this vector is its id, the number passed to Dialog and
     * onCreateDialog.
     */
    static Vector<AndroidDialog> anroidDialog = new Vector<AndroidDialog>(20);
    
    int fps = 0;
    
    int lastFPS = 0;
    
    long en = 0L;
    
    long lastTime = 0L;
    
    /**
     * How much the previous sleep ran past its request, taken off the next frame's sleep.
     */
    long OverTime = 0L;
    
    long st = 0L;
    
    long et = 0L;
    
    long sleepTime = 0L;
    
    boolean isShowFPS = true;
    
    int frameRate = 60;
    
    /**
     * 1000 divided by 60 gives about 16.67 milliseconds per frame.
     */
    float d_sleepTime = 1000.0f / frameRate;
    
    /** Called when the activity is first created. */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs first so a subclass can call setSize and fix the buffer size and orientation
        // before the view exists.
        this.init();
        // Window features must be requested before setContentView, which comes last in this
        // method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        glView.setOnTouchListener(this);
        t3.mainGame = this;
        d_activity = this;
        d_sceneManager = t3.sceneMgr;
        d_sceneManager.set_state(1);
        // 初始化触摸参数
        uiTouchInfo = new TouchInfo[10];
        showTouch = false;
        // Every slot starts released (state 3), so the touch overlay and ACTION_CANCEL skip it
        // until a pointer goes down.
        for (int i = 0; i < uiTouchInfo.length; i++) {
            uiTouchInfo[i] = new TouchInfo();
            uiTouchInfo[i].id = i;
            uiTouchInfo[i].state = 3;
        }
        GLRender.getSingleton();
        t3.timerMgr.listTime = System.currentTimeMillis();
        setContentView(glView);

        //注册并初始化广告联盟
        AdunionIns.GetInstance(d_activity).InitAds();
    }
    
    static long time=0L;
    
    static long temptime=0L;
    
    static int runtime = 0;
    public void onDrawFrame(GL10 gl) {
        // The first frame only records the time and leaves runtime at 0; later frames store the
        // milliseconds since the previous one, e.g. 16 for frames at 1000 and 1016.
        if(time==0)
        	time=System.currentTimeMillis();
        else{
        	temptime=System.currentTimeMillis();
            runtime=(int)(temptime-time);
            time=temptime;
        }
        
        st = System.currentTimeMillis();
        // Every timer read in this frame sees the same frame-start time.
        t3.timerMgr.listTime = st;
        
        // The scene manager updates and renders before the game's own hooks, so game drawing lands
        // on top of the scenes.
        d_sceneManager.window_upDate();
        this.update();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
        // Vertex and texture arrays stay enabled only around the rendering and are switched off
        // again after the overlay.
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        d_sceneManager.window_render();
        this.render(GLRender.getSingleton());
        // The debug overlay is drawn last, so it sits above everything: two red lines crossing at
        // each touch and a circle of radius 300 times the touch size.
        if (showTouch) {
            for (int i = 0; i < uiTouchInfo.length; i++) {
                if (uiTouchInfo[i].state != 3) {
                    float x = t3.mainGame.uiTouchInfo[i].x;
                    float y = t3.mainGame.uiTouchInfo[i].y;
                    GLRender.getSingleton().drawLine(x, 0, x, d_bufHeight, 1,
                            0xffff0000);
                    GLRender.getSingleton().drawLine(0, y, d_bufWidth, y, 1,
                            0xffff0000);
                    GLRender.getSingleton().drawCircle(x, y,
                            300f * uiTouchInfo[i].size, 30, 1, 0xffff0000);
                }
            }
        }
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        et = System.currentTimeMillis();
        fps++;
        // lastTime moves in steps of exactly 1000, so each count covers one whole second; onResume
        // restarts it at the current time.
        if (et - lastTime >= 1000) {
            lastTime += 1000;
            lastFPS = fps;
            fps = 0;
            if (this.isShowFPS)
                log.v("FPS:" + lastFPS);
        }
        en = System.currentTimeMillis();
        // With a 16.67 ms budget, 5 ms of work and a 2 ms overshoot last frame, this gives 9.67,
        // cut to 9 ms.
        sleepTime = (long) (d_sleepTime - (en - st) - OverTime);
        if (sleepTime <= 0)
            sleepTime = 1;
        try {
            Thread.sleep(sleepTime);
            // If 9 ms was asked for but 11 passed, OverTime becomes 2 and the next sleep shrinks
            // by that much.
            OverTime = (System.currentTimeMillis() - en) - sleepTime;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    static GL10 gl = null;
    
    /**
     * Static, so within the process only the first surface runs the setup below; a recreated
     * surface only gets againLoad.
     */
    static boolean isInit = false;
    
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        log.v("Screen width:" + width + " height: " + height + ".");
        MainGame.d_scrnWidth = width;
        MainGame.d_scrnHeight = height;
        // E.g. a 960 by 1600 screen over a 480 by 800 buffer gives scales of 2, and the touch
        // scales below become 0.5.
        MainGame.d_WidthScale = width / MainGame.d_bufWidth;
        MainGame.d_HeightScale = height / MainGame.d_bufHeight;
        d_WidthTouchScale = 1 / MainGame.d_WidthScale;
        d_HeightTouchScale = 1 / MainGame.d_HeightScale;
        GLRender.getSingleton().Changed(width, height, (int) d_bufWidth,
                (int) d_bufHeight);
    }
    
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // gl is stored before main() runs further down, because setBackgroundColour draws on this
        // static field.
        MainGame.gl = gl;
        GLRender.getSingleton().gl = gl;
        log.e("onSurfaceCreated(GL10 gl, EGLConfig config)");
        GLRender.getSingleton().glCreated();
        if (!isInit) {
            // 创建一些系统管见
            new ControlAction();
            t3.textMgr = new TextMgr();
            t3.gameAudio = GameAudio.getInstance();
            isInit = true;
            this.main();
            // The logo and loading scenes are registered before the logo is looked up by its name
            // and shown.
            t3.sceneMgr.addScene(new Logo(), true);
            t3.sceneMgr.addScene(new Loading(), true);
            t3.sceneMgr.getScene("logo").show(false);
        } else
            this.againLoad();
    }
    
    public static int lastTime() {
        // The milliseconds between the last two frames, measured in onDrawFrame.
        return runtime;
    }
    
    public void onPause() {
        // Scenes are hidden before the GL view is paused, and the Pause hook runs last.
        d_sceneManager.hide(true);
        log.e("onPause");
        super.onPause();
        glView.onPause();
        this.Pause();
    }
    
    public void onResume() {
        log.e("onResume");
        super.onResume();
        glView.onResume();
        d_sceneManager.show(true);
        // The timing fields restart at the current time so the FPS window does not count the
        // paused time.
        d_sceneManager.set_state(1);
        en = System.currentTimeMillis();
        lastTime = en;
        this.Resume();
    }
    
    public void onDestroy() {
        super.onDestroy();
    }
    
    public void setFps(int fps) {
        frameRate = fps;
        // E.g. 30 gives 33.33 milliseconds per frame.
        d_sleepTime = 1000.0f / frameRate;
    }
    
    public void isShowFps(boolean isTrue) {
        isShowFPS = isTrue;
    }
    
    public static void setBackgroundColour(Colour c) {
        // Needs the gl stored by onSurfaceCreated, and as a GL call it belongs on the rendering
        // thread, as when main() runs.
        gl.glClearColor(c.d_red, c.d_green, c.d_blue, c.d_alpha);
    }
    
    public static void setBackgroundColour(int colour) {
        setBackgroundColour(new Colour(colour));
    }
    
    public static void exit() {
        d_activity.finish();
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The || binds tighter than ?:, so the key counts as handled if the scene manager or
        // KeyDown returns true; KeyDown is skipped when the scene manager already took it, and
        // only an unhandled key reaches the default Activity handling.
        return d_sceneManager.window_key_pressed(keyCode, event)
        || KeyDown(keyCode, event) ? true : super.onKeyDown(keyCode,
                event);
    }
    
    public boolean onKeyUp(int keyCode, KeyEvent event) {
    	
        // Same order as onKeyDown: scene manager, then KeyUp, then the default handling.
        return d_sceneManager.window_key_released(keyCode, event)
        
        || KeyUp(keyCode, event) ? true : super.onKeyUp(keyCode,
                event);
    }
    
    public static void Dialog(int windowid) {
        // Posting to the main Looper makes showDialog run on the UI thread even when called from
        // the GL thread.
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                d_activity.showDialog(msg.what);
            }
        };
        Message m = new Message();
        m.what = windowid;
        mHandler.sendMessage(m);
    }
    
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        // Only ids handed out by addAndroidDialog pass; any other id shows a toast and returns no
        // dialog.
        if (id < anroidDialog.size() && id >= 0) {
            AndroidDialog andDialog = anroidDialog.get(id);
            if (andDialog != null) {
                dialog = andDialog.showDialog();
            }
        } else {
            Toast.makeText(this, "AndroidDialog 错误的ID", Toast.LENGTH_SHORT).show();
        }
        return dialog;
    }
    
    public static int addAndroidDialog(AndroidDialog and_dia) {
        int id = -1;
        if (and_dia != null && and_dia.id == -1) {
            // The id is the size before adding, i.e. the index it will have, so the first dialog
            // gets 0 and the next 1.
            and_dia.id = anroidDialog.size();
            anroidDialog.add(and_dia);
            id = and_dia.id;
        } else {
            // A null dialog or one that already has an id is not added, and -1 is returned.
            log.e("Add AndroidDialog fall !!!");
        }
        return id;
    }
    
    public void showTouch(boolean show) {
        showTouch = show;
    }
    
    public boolean onTouch(View v, MotionEvent event) {
        int id, pointerCount;
        // The pointer index is packed into the action bits; the pointer id found from it stays
        // stable for the whole touch and picks the slot.
        int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int pointerID = event.getPointerId(pointerIndex);
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new press starts with no movement and its position scaled into buffer units by
                // the touch scales.
                uiTouchInfo[pointerID].state = 0;
                uiTouchInfo[pointerID].move_x = 0;
                uiTouchInfo[pointerID].move_y = 0;
                uiTouchInfo[pointerID].size = event.getSize(pointerIndex);
                uiTouchInfo[pointerID].x = event.getX(pointerIndex)
                * d_WidthTouchScale;
                uiTouchInfo[pointerID].y = event.getY(pointerIndex)
                * d_HeightTouchScale;
                // Each event goes to the window handler, then the scene handler, then the game's
                // hook, all with buffer coordinates.
                d_sceneManager.window_touch_pressed(pointerID,
                        uiTouchInfo[pointerID].x, uiTouchInfo[pointerID].y);
                d_sceneManager.OnTouchPressed(pointerID,
                        uiTouchInfo[pointerID].x, uiTouchInfo[pointerID].y);
                this.TouchDown(pointerID, uiTouchInfo[pointerID].x,
                        uiTouchInfo[pointerID].y);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                uiTouchInfo[pointerID].state = 3;
                // The movement is the new position minus the stored one, so it is computed before
                // x and y are overwritten.
                uiTouchInfo[pointerID].move_x = event
                .getX(pointerIndex)
                * d_WidthTouchScale
                - uiTouchInfo[pointerID].x;
                uiTouchInfo[pointerID].move_y = event
                .getY(pointerIndex)
                * d_HeightTouchScale
                - uiTouchInfo[pointerID].y;
                uiTouchInfo[pointerID].x = event.getX(pointerIndex)
                * d_WidthTouchScale;
                uiTouchInfo[pointerID].y = event.getY(pointerIndex)
                * d_HeightTouchScale;
                uiTouchInfo[pointerID].size = event.getSize(pointerIndex);
                d_sceneManager.window_touch_Released(pointerID,
                        uiTouchInfo[pointerID].x, uiTouchInfo[pointerID].y);
                d_sceneManager.OnTouchReleased(pointerID,
                        uiTouchInfo[pointerID].x, uiTouchInfo[pointerID].y);
                this.TouchUp(pointerID, uiTouchInfo[pointerID].x,
                        uiTouchInfo[pointerID].y);
                break;
            case MotionEvent.ACTION_MOVE:
                pointerCount = event.getPointerCount();
                for (int i = 0; i < pointerCount; i++) {
                    id = event.getPointerId(i);
                    // Every pointer in the event is updated, not only the one in the action bits,
                    // since a move event carries all of them.
                    uiTouchInfo[id].move_x = event.getX(i)
                    * d_WidthTouchScale
                    - uiTouchInfo[id].x;
                    uiTouchInfo[id].move_y = event.getY(i)
                    * d_HeightTouchScale
                    - uiTouchInfo[id].y;
                    uiTouchInfo[id].x = event.getX(i) * d_WidthTouchScale;
                    uiTouchInfo[id].y = event.getY(i) * d_HeightTouchScale;
                    uiTouchInfo[id].size = event.getSize(i);
                    if (uiTouchInfo[id].move_x != 0
                            && uiTouchInfo[id].move_y != 0) {
                        // a pressed pointer that moves becomes a moving one
                        if (uiTouchInfo[id].state == 0)
                            uiTouchInfo[id].state = 1;
                        d_sceneManager.window_touch_moved(id,
                                uiTouchInfo[id].x, uiTouchInfo[id].y);
                        d_sceneManager.OnTouchMoved(id, uiTouchInfo[id].x,
                                uiTouchInfo[id].y);
                        this.TouchMove(id, uiTouchInfo[id].x,
                                uiTouchInfo[id].y);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                log.e("ACTION_CANCEL");
                // A cancelled gesture releases every slot still down, where it last was.
                for (id = 0; id < uiTouchInfo.length; id++) {
                    if (uiTouchInfo[id].state != 3) {
                        uiTouchInfo[id].state = 3;
                        d_sceneManager.window_touch_Released(id,
                                uiTouchInfo[id].x, uiTouchInfo[id].y);
                        d_sceneManager.OnTouchReleased(id,
                                uiTouchInfo[id].x, uiTouchInfo[id].y);
                        this.TouchUp(id, uiTouchInfo[id].x, uiTouchInfo[id].y);
                    }
                }
                break;
            case MotionEvent.ACTION_OUTSIDE:
                break;
        }
        // Returning true keeps the view sending the rest of the gesture to this listener.
        return true;
    }
    
    public void setSize(float width, float height) {
        d_bufWidth = width;
        d_bufHeight = height;
        // Equal width and height leave the orientation as it is.
        if (width > height)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else if (width < height)
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    
    /**
     * These hooks do nothing here; a subclass overrides the ones it needs, and the touch and key
     * ones return false unless overridden.
     */
    public void render(GLRender g) {
    }
    
    public void update() {
    }
    
    public void Pause() {
    }
    
    public void Resume() {
    }
    
    public boolean TouchDown(int index, float x, float y) {
        return false;
    }
    
    public boolean TouchMove(int index, float x, float y) {
        return false;
    }
    
    public boolean TouchUp(int index, float x, float y) {
        return false;
    }
    
    public boolean KeyDown(int keyCode, KeyEvent event) {
        return false;
    }
    
    public boolean KeyUp(int keyCode, KeyEvent event) {
        return false;
    }
    
    /**
     * 初始化一些必须在程序启动前载入的参数
     */
    public abstract void init();
    
    /**
     * 游戏的主初始化函数
     */
    public abstract void main();
    
    /**
     * 图像等资源被回收后 此方法进行恢复
     * 
     */
    public void againLoad() {
    }
    
}
