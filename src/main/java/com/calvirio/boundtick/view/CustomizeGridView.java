/*
 * Shows a grid of labelled cells inside a RelativeLayout and keeps a cursor image over one
 * selected cell, into which scanned item data is filled. The grid list of rows of GridCell holds
 * each cell's data and its TextView, and layoutCells turns that list into children placed by
 * margins. Because layoutCells removes all views, every caller that rebuilds the layout adds
 * cursorView back afterwards so it draws on top. currentIndex holds the zero-based row and column
 * of the selection, which touch, selectGrid, setGridAndNext and moveNextLine move. updateCursor
 * then copies the selected cell's layout params to the cursor and reports a one-based position to
 * the listener.
 */
package com.calvirio.boundtick.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calvirio.boundtick.R;
import com.calvirio.boundtick.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义标签摆放区域
 */
public class CustomizeGridView extends RelativeLayout {
    private static final String TAG = "CustomizeGridView";
    // 行数
    private int rowCount;
    // 列数
    private int columnCount;
    // 屏幕宽
    private int screenWidth;
    // 屏幕高
    private int screenHeight;
    // 各个格子的间距
    private int cellGap;
    // 可视区域的每一格的宽度和高度
    private int cellWidth, cellHeight;
    // 自身的内边距
    private int gridPadding;
    // 当前的格子位置(第一个格子从0开始)
    private int[] currentIndex;
    // 横纵坐标对应的所有格子
    private List<List<GridCell>> grid;
    // 当前格子对应的框框
    private ImageView cursorView;
    // 每一格的内容包装类
    public static class GridCell {
        /**
         * Label in the form row-col with one-based numbers, as built by getGridData, addRow and
         * addColumn, and shown as the cell's text by bindGridStyle.
         */
        private String position; // 商品位置
        /**
         * An empty value marks the cell as unfilled: bindGridStyle paints it gray, getAllGridData
         * skips it, and removeGrid resets it to empty.
         */
        private String deviceCode; // 商品条形码
        private String deviceId; // 商品标识
        private String deviceSize; // 商品尺寸
        private TextView textView; // 商品对用的控件

        GridCell(String position, String deviceCode, String deviceId, String deviceSize, TextView textView) {
            this.position = position;
            this.deviceCode = deviceCode;
            this.deviceId = deviceId;
            this.deviceSize = deviceSize;
            this.textView = textView;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getDeviceSize() {
            return deviceSize;
        }

        public String getPosition() {
            return position;
        }

        public TextView getTextView() {
            return textView;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setDeviceSize(String deviceSize) {
            this.deviceSize = deviceSize;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }
    }
    // 允许的最多 行数
    private static final int MAX_ROW = 5;
    // 允许的最多 列数
    private static final int MAX_COL = 20;
    // 回调当前格子位置信息
    private PositionListener listener;

    public CustomizeGridView(Context context) {
        this(context, null);
    }

    public CustomizeGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomizeGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGrid();
    }

    /**
     * Returns true for every event so the view keeps receiving the gesture after ACTION_DOWN; only
     * ACTION_UP selects a cell, using the lift-off point.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        float x = ev.getX();
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            Log.d(TAG, "up--x=" + x + ",y=" + y);
            touchSelect((int) x, (int) y);
        }
        return true;
    }

    /**
     * 设置位置移动回调
     */
    public void setListener(PositionListener listener) {
        this.listener = listener;
    }

    /**
     * 初始化网格数据
     */
    private void initGrid() {
        // Order matters: cells are built before sizes are known, layoutCells needs cellWidth and
        // cellHeight, and cursorView is added only after layoutCells because that call clears all
        // children.
        grid = new ArrayList<>();
        // 初始化行、列、当前选中位置
        rowCount = MAX_ROW;
        // The grid starts with MAX_ROW rows and four columns; MAX_ROW is not read anywhere else.
        columnCount = 4;
        getGridData();
        // 获取屏幕宽度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // 每格的上下左右间距
        cellGap = CommonUtils.dp2px(getContext(), 10);
        gridPadding = CommonUtils.dp2px(getContext(), 10);
        // 一格的宽度=（屏幕宽度帖 - 3 * cellGap - 2 * 内边距(rl)） / 4.5
        cellWidth = (int) ((screenWidth - 3 * cellGap - 2 * gridPadding) / 4.5);
        // 一格的高度=（内容高度帖 - 4 * cellGap - 2 *内边距(tb)） / 5
        int contentHeight = CommonUtils.dp2px(getContext(), 200);
        // With a 600px content height and cellGap and gridPadding of 30px, cellHeight is (600 -
        // 120 - 60) / 5 = 84; likewise a 1080px screen gives cellWidth (1080 - 90 - 60) / 4.5 =
        // 206 after truncation, so four and a half cells fit across.
        cellHeight = (contentHeight - 4 * cellGap - 2 * gridPadding) / 5;
        // 默认摆放在第一格
        currentIndex = new int[]{0, 0};
        // 初始化格子数据
        layoutCells();
        // 移动框框
        cursorView = new ImageView(getContext());
        // 设置图片 Set the resource id of the drawable to use as the contents of the ImageView.
        cursorView.setImageResource(R.drawable.grid_rectangle_double);
        // Added after the cells so it is the last child and draws over them.
        addView(cursorView);
        // 默认选中格子的样式，放到addView()之后
        updateCursor();
    }

    /**
     * Each column step adds cellWidth + cellGap to the left margin and each row step adds
     * cellHeight + cellGap to the top, so with 206 and 30 the third column starts at 472px.
     * Clearing all views first lets it rebuild after the row or column count changes, but it also
     * drops cursorView, which callers re-add.
     */
    private void layoutCells() {
        removeAllViews();
        int top = 0;
        for (int i = 0; i < grid.size(); i++) {
            int right = 0;
            for (int j = 0; j < grid.get(i).size(); j++) {
                TextView cellTv = grid.get(i).get(j).getTextView();
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
                params.setMargins(right, top, 0, 0);
                right = right + cellWidth + cellGap;
                cellTv.setLayoutParams(params);
                addView(cellTv, params);
            }
            top = top + cellHeight + cellGap;
        }
        // The padding shifts every cell inward by gridPadding, so in view coordinates the first
        // cell starts at gridPadding on both axes.
        setPadding(gridPadding, gridPadding, gridPadding, gridPadding);
    }

    /**
     * 设置网格边框
     */
    private void updateCursor() {
        // 设置边框
        GridCell currentGrid = getCurrentGrid();
        // Null when currentIndex falls outside the grid; then the cursor and the listener are left
        // as they were.
        if (currentGrid != null) {
            // 根据标签控件布局设置框框控件大小
            ViewGroup.LayoutParams layoutParams = currentGrid.getTextView().getLayoutParams();
            // 为框框设置布局信息
            cursorView.setLayoutParams(layoutParams);
            if (listener != null) {
                // Positions are passed one-based, e.g. index {0, 3} is reported as {1, 4}.
                listener.positionChange(currentGrid, new int[]{currentIndex[0] + 1, currentIndex[1] + 1});
            }
        }
    }

    /**
     * Appends one empty cell to the end of every row, labelled with that row's one-based number
     * and the new column count, then rebuilds the layout.
     */
    private void addColumn() {
        columnCount++;
        //当前行数每格都增加i-1,columnCount列号,data数据
        for (int i = 1; i <= grid.size(); i++) {
            TextView currentCell = new TextView(getContext());
            GridCell cell = new GridCell(i + "-" + columnCount, "", "", "", currentCell);
            bindGridStyle(currentCell, cell);
            grid.get(i - 1).add(cell);
        }
        layoutCells();
        // 在生成的网络上方再次放置框框，否则会被覆盖
        addView(cursorView);
    }

    /**
     * Appends an empty row of columnCount cells labelled with the new row count, then rebuilds the
     * layout.
     */
    private void addRow() {
        rowCount++;
        // 在末尾增加一行格子
        List<GridCell> newRow = new ArrayList<>();
        for (int i = 1; i <= columnCount; i++) {
            TextView currentCell = new TextView(getContext());
            GridCell cell = new GridCell(rowCount + "-" + i, "", "", "", currentCell);
            bindGridStyle(currentCell, cell);
            newRow.add(cell);
        }
        grid.add(newRow);
        layoutCells();
        // 在生成的网络上方再次放置框框，否则会被覆盖
        addView(cursorView);
    }


    /**
     * 获取格子的数据
     * 根据行列值生成相应的数据
     */
    private void getGridData() {
        // Appends rowCount new rows of empty cells to grid without clearing it, so a rebuild must
        // clear grid first, as generateGridData does.
        for (int i = 1; i <= rowCount; i++) {
            List<GridCell> row = new ArrayList<>();
            for (int j = 1; j <= columnCount; j++) {
                TextView currentCell = new TextView(getContext());
                GridCell cell = new GridCell(i + "-" + j, "", "", "", currentCell);
                bindGridStyle(currentCell, cell);
                row.add(cell);
            }
            grid.add(row);
        }
    }

    /**
     * 根据数据给格子设置对应样式
     */
    private void bindGridStyle(TextView currentCell, GridCell cell) {
        if (currentCell == null || cell == null) {
            return;
        }
        currentCell.setText(cell.getPosition());
        currentCell.setGravity(Gravity.CENTER);
        // An empty or null device code gives the gray unfilled style; any other value gives white
        // text on green.
        if(TextUtils.isEmpty(cell.getDeviceCode())) {
            // 设置字色
            currentCell.setTextColor(ContextCompat.getColor(getContext(), R.color.grid_text));
            // 设置背景=需要setBackground()
            currentCell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grid_rectangle_gray));
        } else {
            currentCell.setTextColor(Color.WHITE);
            currentCell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.grid_rectangle_green));
        }
    }

    /**
     * 填充当前格子并移动到下一格
     */
    public boolean setGridAndNext(String deviceCode, String deviceId, String deviceSize) {
        // 保存扫到的数据，并设置信息
        boolean fillResult = fillCurrentGrid(deviceCode, deviceId, deviceSize);
        // If there is no current cell, nothing moves and false is returned. A successful fill in
        // the last allowed column (index 19) keeps its data but returns false without moving.
        if (fillResult) {
            // 保存成功，判断下一格以及继续添加
            if (currentIndex[1] + 1 >= MAX_COL) { // 超过20列，不添加
                return false;
            }
            // 格子如果不够，进行添加
            if (columnCount <= currentIndex[1] + 1) {
                // 当前只增加一列
                addColumn();
            }
            // 全部条件判断完毕，可以移动到下一格
            advanceColumn();
            // With four columns and the cursor at index 3, a fifth column is added first, then the
            // cursor moves to index 4 and the listener receives column 5.
            updateCursor();
        }
        return fillResult;
    }

    /**
     * 获取当前格子的商品信息
     */
    public GridCell getCurrentGrid() {
        // Out-of-range indexes, such as those selectGrid can store, are caught here and give null.
        GridCell currentGrid = null;
        // 判断格子是否为空
        if(grid != null) {
            try {
                currentGrid = grid.get(currentIndex[0]).get(currentIndex[1]);
            } catch (IndexOutOfBoundsException e) {
                Log.d(TAG, "获取当前格子异常--" + e.getMessage());
            }
        }
        return currentGrid;
    }

    /** 选中当前格子. Please give it an index begin with 1 */
    public void selectGrid(int row, int col) {
        // 设置当前选择下标
        currentIndex[0] = row - 1;
        // The stored index is not range-checked; getCurrentGrid yields null for one outside the
        // grid until the selection moves again.
        currentIndex[1] = col - 1;
        GridCell currentGrid = getCurrentGrid();
        // Unlike updateCursor, this does not notify the listener.
        if (currentGrid != null) {
            // 获取边框样式大小
            ViewGroup.LayoutParams layoutParams = currentGrid.getTextView().getLayoutParams();
            // 为边框添加显示样式
            cursorView.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置目标格子的商品信息
     */
    public void setTargetGrid(int row, int col, String deviceCode, String deviceId, String deviceSize) {
        // row and col are one-based; an out-of-range pair only logs and changes nothing.
        GridCell targetGrid = getTargetGrid(row, col);
        if (targetGrid != null) {
            // 保存格子数据
            targetGrid.setDeviceCode(deviceCode);
            targetGrid.setDeviceId(deviceId);
            targetGrid.setDeviceSize(deviceSize);
            // 添加显示提示
            bindGridStyle(targetGrid.getTextView(), targetGrid);
        } else {
            Log.d(TAG,"设备格子数据失败--格子数据为空");
        }
    }

    /** 获取目标格子的商品信息. Please give it an index begin with 1 */
    public GridCell getTargetGrid(int row, int col) {
        GridCell targetGrid = null;
        // 判断格子是否为空
        if(grid != null) {
            try {
                // Converts one-based to zero-based, so (1, 1) reads grid.get(0).get(0); zero or
                // negative values land in the catch and return null.
                targetGrid = grid.get(row - 1).get(col - 1);
            } catch (IndexOutOfBoundsException e) {
                Log.d(TAG, "获取当前格子异常--" + e.getMessage());
            }
        }
        return targetGrid;
    }

    // 获取该区域所有的格子数据
    public List<GridCell> getAllGridData() {
        // Collects filled cells row by row, left to right, so the list follows grid order; the
        // entries are the grid's own cell objects.
        List<GridCell> list = new ArrayList<>();
        for (int i = 0; i < grid.size(); i++) {
            for (int j = 0; j < grid.get(i).size(); j++) {
                GridCell gridCell = grid.get(i).get(j);
                if (!TextUtils.isEmpty(gridCell.getDeviceCode())) {
                    // 格子已经填充的=放入有商品的格子里
                    list.add(gridCell);
                }
            }
        }
        return list;
    }

    /**
     * 删除当前格子的标签，并刷新格子显示
     */
    public void removeGrid() {
        // Clears to empty strings rather than null; the cell stays in the grid and keeps its
        // label.
        GridCell currentGrid = getCurrentGrid();
        if (currentGrid != null) {
            // 清空保存的格子数据
            currentGrid.setDeviceSize("");
            currentGrid.setDeviceCode("");
            currentGrid.setDeviceId("");
            // 更新格子样式
            bindGridStyle(currentGrid.getTextView(), currentGrid);
        }
    }

    /**
     * 移动到下一列
     */
    private void advanceColumn() {
        // No bound check here; setGridAndNext makes sure the next column exists before calling
        // this.
        currentIndex[1]++;
    }

    /**
     * 保存格子数据
     */
    private boolean fillCurrentGrid(String productCode, String deviceId, String productSize) {
        // Stores the values even if they are empty; an empty productCode leaves the cell styled as
        // unfilled and out of getAllGridData.
        GridCell currentGrid = getCurrentGrid();
        if (currentGrid == null) {
            return false;
        }
        // 保存格子数据
        currentGrid.setDeviceCode(productCode);
        currentGrid.setDeviceId(deviceId);
        currentGrid.setDeviceSize(productSize);
        // 更新格子样式
        bindGridStyle(currentGrid.getTextView(), currentGrid);
        return true;
    }

    /**
     * With cellHeight 84, cellWidth 206, cellGap 30 and gridPadding 30, a tap at (500, 250) gives
     * line (250 - 15) / 114 = 2 and column (500 - 15) / 236 = 2, selecting the third row and third
     * column.
     */
    public void touchSelect(int x, int y) {
        // 点击选位
        // 竖向根据每格的高度，可以计算点击在第几排
        int touchY = (cellHeight + cellGap);
        // Row and column come from integer division by the cell pitch, with half the padding taken
        // off. Both lower and upper bounds are checked. A touch outside the rows or columns keeps the
        // old selection, but it still calls updateCursor.
        int line = (y - gridPadding / 2) / touchY;
        int touchX = (cellWidth + cellGap);
        int column = (x - gridPadding / 2) / touchX;
        if (line >= 0 && column >= 0 && rowCount > line && columnCount > column) {
            // 是正常点击
            currentIndex[0] = line;
            currentIndex[1] = column;
        }
        Log.d(TAG, "up--落点" + (currentIndex[0] + 1) + "-" + (currentIndex[1] + 1));
        // 刷新框框
        updateCursor();
    }

    // 根据行列值生成相应的格子数据
    public void generateGridData(int row, int col) {
        // Values of 4 or less keep the previous count. Rows are not capped by MAX_ROW.
        // currentIndex is clamped so that it stays inside the new grid.
        rowCount = row > 4 ? row : rowCount;
        columnCount = col > 4 ? col : columnCount;
        // A request for 3 rows and 6 columns keeps the old row count and sets six columns. All
        // stored cell data is dropped, because getGridData creates new empty cells.
        grid.clear();
        getGridData(); // 根据行列值生成相应的数据
        // If the grid had eight columns with the cursor at index 7, a rebuild to six columns
        // clamps the cursor to index 5.
        currentIndex[0] = Math.min(currentIndex[0], rowCount - 1);
        currentIndex[1] = Math.min(currentIndex[1], columnCount - 1);
        layoutCells(); // 初始化格子数据
        // 在生成的网络上方再次放置框框，否则会被覆盖
        addView(cursorView);
        // Notifies the listener again with the position, which may have been clamped.
        updateCursor();
    }

    // 如果已存在 ImageView 子View，则不再添加 cursorView
    public void addIv() {
        // The only ImageView this class adds is cursorView, so any ImageView child means the
        // cursor is already attached; adding a view that already has a parent would throw.
        boolean exists = false;
        // RelativeLayout, a ViewGroup
        int childCount = getChildCount();
        // 判断已经包含 ImageView
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof ImageView) {
                exists = true;
                break;
            }
        }
        if (exists) {
            return;
        } else {
            addView(cursorView);
        }
    }

    // 移除 cursorView
    public void removeIv() {
        // The next rebuild through addColumn, addRow or generateGridData adds the cursor back.
        removeView(cursorView);
    }

    // 换行（到头尾换行）
    public boolean moveNextLine() {
        // This is bounded by rowCount, so the cursor never moves past the last row.
        // Moving to a new row always starts at column 0.
        if (currentIndex[0] < rowCount - 1) {
            currentIndex[0] += 1;
            currentIndex[1] = 0;
            updateCursor();
            return true;
        } else {
            return false;
        }
    }



    /** 位置移动回调 */
    public interface PositionListener {
        /**
         * pos holds the one-based row and column of cell.
         */
        void positionChange(GridCell cell, int[] pos);
    }
}
